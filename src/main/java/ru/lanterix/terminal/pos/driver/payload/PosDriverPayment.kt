/*
 * Payment request payload; requestId is optional and defaults to null.
 */
package ru.lanterix.terminal.pos.driver.payload

data class PosDriverPayment(
    val amount: Double,
    val requestId: Int? = null
)
