/*
 * Refund payload; unlike PosDriverCancel, authorizationCode may be null here.
 */
package ru.lanterix.terminal.pos.driver.payload

data class PosDriverRefund(
    val amount: Double,
    val authorizationCode: String?,
    val rrn: String?,
    val requestId: Int? = null
)
