/*
 * Serialises a credit request (class '1', code '4') as the amount in hundredths.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class CreditMessage(override val terminalId: Long, val amount: Double) : EftposMessage {
    override val clazz get() = '1'
    override val code get() = '4'
    /**
     * For example, 7.25 gives 725, padded to "000000000725"; longer values are not truncated.
     */
    override val content: String
        get() = Math.round(amount * 100)
            .toString()
            .padStart(length = 12, padChar = '0')
}
