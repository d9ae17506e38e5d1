/*
 * Carries the figures reported when a shift closes (sales, returns, cash in and out, register
 * cash, non-fiscal and bonus totals) as plain data with no logic of its own.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Only shiftId is mutable, so it can be set after construction. shiftId, closeUserId, both closed
 * times and totalOrdersNumber have no default and must be passed, even as null. The generated
 * equals compares BigDecimal including scale, so totals of 0 and 0.00 differ.
 */
data class CloseShiftRequest(
        var shiftId: String?,
        val closeUserId: Int,
        val zreportDocumentNumber: Int? = null,
        val totalSum: BigDecimal = BigDecimal.ZERO,
        val totalCash: BigDecimal = BigDecimal.ZERO,
        val totalCard: BigDecimal = BigDecimal.ZERO,
        val totalReturnCash: BigDecimal = BigDecimal.ZERO,
        val totalReturnCard: BigDecimal = BigDecimal.ZERO,
        val version: Int? = 1,
        val closedTime: LocalDateTime?,
        val closedTimeUTC: LocalDateTime?,


        val totalCashInChecksNumber: Int = 0,
        val totalCashOutChecksNumber: Int = 0,
        val totalCashIn: BigDecimal = BigDecimal.ZERO,
        val totalCashOut: BigDecimal = BigDecimal.ZERO,
        val openCashInRegister: BigDecimal = BigDecimal.ZERO,
        val closeCashInRegister: BigDecimal = BigDecimal.ZERO,
        val totalCashInRegister: BigDecimal = BigDecimal.ZERO,
        val totalOrdersNumber: Int?,
        val totalReturnOrdersNumber: Int = 0,
        val nonFiscalTotalCard: BigDecimal = BigDecimal.ZERO,
        val nonFiscalTotalReturnCard: BigDecimal = BigDecimal.ZERO,
        val nonFiscalTotalCash: BigDecimal = BigDecimal.ZERO,
        val nonFiscalTotalReturnCash: BigDecimal = BigDecimal.ZERO,
        val totalBonuses: BigDecimal = BigDecimal.ZERO,
        val totalReturnBonuses: BigDecimal = BigDecimal.ZERO
)
