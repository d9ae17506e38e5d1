/*
 * Holds per-shift money totals by payment kind (cash, card, bonuses, prepaid), each paired with a
 * return total, plus revenue; every field defaults to zero.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

/**
 * As a data class, instances compare by value, and copy() can replace single counters while
 * keeping the others.
 */
data class ShiftOtherCountersFront(
    val totalCash: BigDecimal = BigDecimal.ZERO,
    val totalReturnCash: BigDecimal = BigDecimal.ZERO,
    val totalCard: BigDecimal = BigDecimal.ZERO,
    val totalReturnCard: BigDecimal = BigDecimal.ZERO,
    val totalBonuses: BigDecimal = BigDecimal.ZERO,
    val totalReturnBonuses: BigDecimal = BigDecimal.ZERO,
    val totalPrepaid: BigDecimal = BigDecimal.ZERO,
    val totalReturnPrepaid: BigDecimal = BigDecimal.ZERO,
    val revenue: BigDecimal = BigDecimal.ZERO
)
