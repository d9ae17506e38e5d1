/*
 * Keeps running per-shift sale and return totals for each payment type, plus cash in the register
 * and the shift's state and number, and turns them into a ShiftSellCountersFront snapshot with a
 * net total.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

/**
 * Every amount starts at zero and every field is mutable, so callers update one instance in place
 * during a shift.
 */
data class ShiftSellCounters(
    var totalCash: BigDecimal = BigDecimal.ZERO,
    var totalReturnCash: BigDecimal = BigDecimal.ZERO,

    var totalCard: BigDecimal = BigDecimal.ZERO,
    var totalReturnCard: BigDecimal = BigDecimal.ZERO,

    var totalBonuses: BigDecimal = BigDecimal.ZERO,
    var totalReturnBonuses: BigDecimal = BigDecimal.ZERO,

    var totalPrepaid: BigDecimal = BigDecimal.ZERO,
    var totalReturnPrepaid: BigDecimal = BigDecimal.ZERO,

    var totalCredit: BigDecimal = BigDecimal.ZERO,
    var totalReturnCredit: BigDecimal = BigDecimal.ZERO,

    var totalCashInRegister: BigDecimal = BigDecimal.ZERO,
    var isShiftOpened: Boolean = false,
    var shiftNumber: Int = 0,
) {
    /**
     * Arguments are passed by position, so their order must match the ShiftSellCountersFront
     * constructor. For example, cash 100, card 50 and cash return 20 give a net of 130.
     * totalCashInRegister is left out of the net.
     */
    fun toFront(): ShiftSellCountersFront {
        with(this) {
            return ShiftSellCountersFront(
                totalCash, totalReturnCash, totalCard, totalReturnCard,
                totalBonuses, totalReturnBonuses, totalPrepaid, totalReturnPrepaid,
                totalCredit, totalReturnCredit, totalCashInRegister,
                isShiftOpened, shiftNumber,
                // Net total: all sales minus all returns
                totalCard + totalCash + totalBonuses + totalPrepaid + totalCredit
                        - totalReturnCard - totalReturnCash - totalReturnBonuses - totalReturnPrepaid - totalReturnCredit
            )
        }
    }
}
