/*
 * Cancel payload: authorizationCode is required, while rrn and requestId are nullable and
 * requestId defaults to null.
 */
package ru.lanterix.terminal.pos.driver.payload

data class PosDriverCancel(
    val amount: Double,
    val authorizationCode: String,
    val rrn: String?,
    val requestId: Int? = null
)
