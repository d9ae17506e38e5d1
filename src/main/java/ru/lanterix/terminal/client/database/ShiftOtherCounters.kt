/*
 * Holds one shift's money totals per payment kind, keeping sales and returns apart, and maps them
 * to a front-end view with a derived revenue figure. The fields are mutable and start at zero so
 * callers can add amounts into them.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

data class ShiftOtherCounters(
    var totalCash: BigDecimal = BigDecimal.ZERO,
    var totalReturnCash: BigDecimal = BigDecimal.ZERO,
    var totalCard: BigDecimal = BigDecimal.ZERO,
    var totalReturnCard: BigDecimal = BigDecimal.ZERO,
    var totalBonuses: BigDecimal = BigDecimal.ZERO,
    var totalReturnBonuses: BigDecimal = BigDecimal.ZERO,
    var totalPrepaid: BigDecimal = BigDecimal.ZERO,
    var totalReturnPrepaid: BigDecimal = BigDecimal.ZERO
) {


    /**
     * Revenue is total sales minus all returns: cash 100, card 50 and a cash return of 20 give 150
     * − 20 = 130. The other fields are passed through unchanged.
     */
    fun toFront(): ShiftOtherCountersFront {
        // Net total: all payments minus all returns
        val total = totalCard + totalCash + totalBonuses + totalPrepaid
        return ShiftOtherCountersFront(
            totalCash = totalCash,
            totalReturnCash = totalReturnCash,
            totalCard = totalCard,
            totalReturnCard = totalReturnCard,
            totalBonuses = totalBonuses,
            totalReturnBonuses = totalReturnBonuses,
            totalPrepaid = totalPrepaid,
            totalReturnPrepaid = totalReturnPrepaid,
            revenue = total - totalReturnCard - totalReturnCash - totalReturnBonuses - totalReturnPrepaid
        )
    }
}
