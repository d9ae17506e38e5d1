/*
 * Holds one shift's sales totals, split by payment method, each with a matching return total, plus
 * cash in the register, the shift's open flag and number, and revenue, with every amount
 * defaulting to zero.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

/**
 * All properties are val, so changing a counter means building a new instance, for example with
 * copy.
 */
data class ShiftSellCountersFront(
        val totalCash: BigDecimal = ZERO,
        val totalReturnCash: BigDecimal = ZERO,
        val totalCard: BigDecimal = ZERO,
        val totalReturnCard: BigDecimal = ZERO,
        val totalBonuses: BigDecimal = ZERO,
        val totalReturnBonuses: BigDecimal = ZERO,
        val totalPrepaid: BigDecimal = ZERO,
        val totalReturnPrepaid: BigDecimal = ZERO,
        val totalCredit: BigDecimal = ZERO,
        val totalReturnCredit: BigDecimal = ZERO,

        val totalCashInRegister: BigDecimal = ZERO,
        val isShiftOpened: Boolean = false,
        val shiftNumber: Int = 0,

        val revenue: BigDecimal = ZERO
)
