/*
 * Immutable record of one bonus transaction's amount, its account and customer ids, and its
 * request time.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal
import java.time.LocalDateTime

data class BonusTransaction(
    val accountGuid: String,
    val customerGuid: String,
    val bonusTransactionId: Int,
    val amount: BigDecimal,
    val requestDate: LocalDateTime
)
