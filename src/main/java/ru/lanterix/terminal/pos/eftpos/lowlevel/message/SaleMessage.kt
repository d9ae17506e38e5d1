/*
 * Describes a sale request with class '1' and code '0', whose content carries only the amount.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

/**
 * Проводит платёж на стороне эквайринга
 */
data class SaleMessage(
    override val terminalId: Long,
    val amount: Double,
): EftposMessage {
    override val clazz: Char get() = '1'
    override val code: Char get() = '0'
    /**
     * The amount in kopecks is padded to 12 characters, so 12.5 becomes 000000001250.
     */
    override val content: String get() = Math.round(amount * 100).toString().padStart(12, '0')
}
