/*
 * Holds the fields of an authorisation response, tagged with class '6' and code '0'.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

import java.time.LocalDateTime

data class AuthResponseMessage(
    override val terminalId: Long,
    val operationType: Char,
    val transactionSum: Long,
    val transactionCurrency: Int,
    val dateTime: LocalDateTime,
    val merchantId: Long,
    val uniqueReferenceNumber: Long,
    val responseCode: String,
    val confirmationCode: String,
    val cardDetails: String,
    val cardType: String,
    val message: String
) : EftposMessage {
    override val clazz get() = '6'
    override val code get() = '0'

    /**
     * Reading content throws IllegalStateException from error(), so this message cannot be turned
     * back into text.
     */
    override val content: Nothing get() = error("Not implemented")

}
