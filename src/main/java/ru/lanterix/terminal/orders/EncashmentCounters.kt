/*
 * Mutable tallies of encashment sums and counts in both directions, all starting at zero.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal

data class EncashmentCounters(
    var totalSumIn : BigDecimal = BigDecimal.ZERO,
    var totalSumOut : BigDecimal = BigDecimal.ZERO,
    var countIn : Int = 0,
    var countOut : Int = 0
)
