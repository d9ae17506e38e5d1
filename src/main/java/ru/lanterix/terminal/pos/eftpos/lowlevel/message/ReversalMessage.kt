package ru.lanterix.terminal.pos.eftpos.lowlevel.message

/**
 * Сторнирование платежа
 *
 * @param rrn Транзакция, которую нужно сторнировать
 * @param amount Сумма возврата
 */
data class ReversalMessage(
    override val terminalId: Long,
    val rrn: Long,
    val amount: Double,
): EftposMessage {
    override val clazz: Char get() = '1'
    override val code: Char get() = 'A'

    /** RRN и сумма возврата в копейках, каждое дополнено нулями до 12 символов */
    override val content: String get() {
        // Example: rrn 123 and amount 10.5 give "000000000123" + "000000001050". padStart never
        // shortens values longer than 12 digits.
        return rrn.toString().padStart(12, '0') + Math.round(amount * 100).toString().padStart(12, '0')
    }
}
