/*
 * Holds sale and return totals split by cash, card and bonuses, with order and return counts.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

/**
 * Every field is mutable and starts at zero.
 */
data class OrderCounters(
    var totalSum: BigDecimal = ZERO,
    var totalCash: BigDecimal = ZERO,
    var totalCard: BigDecimal = ZERO,
    var totalBonuses: BigDecimal = ZERO,
    var totalReturnCash: BigDecimal = ZERO,
    var totalReturnCard: BigDecimal = ZERO,
    var totalReturnBonuses: BigDecimal = ZERO,

    var ordersCount: Int = 0,
    var returnsCount: Int = 0,
)
