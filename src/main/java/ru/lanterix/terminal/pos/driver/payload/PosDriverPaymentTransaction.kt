/*
 * Result of payment, refund and requestStatus, in which rrn and printLines may be null.
 */
package ru.lanterix.terminal.pos.driver.payload

import java.time.LocalDateTime

data class PosDriverPaymentTransaction(
    val authorizationCode: String,
    val rrn: String?,
    val date: LocalDateTime,
    val printLines: List<List<String>>?
)
