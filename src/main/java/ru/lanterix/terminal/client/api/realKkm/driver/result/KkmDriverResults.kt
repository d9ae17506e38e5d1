package ru.lanterix.terminal.client.api.realKkm.driver.result

import java.math.BigDecimal
import java.time.LocalDateTime

/** The cash in the register after a cash-in or cash-out. */
data class KkmDriverEncashmentResult(val sum: BigDecimal)

/** Whether the register issued the receipt, and its number in the shift. */
data class KkmDriverReceiptResult(val success: Boolean, val documentNumber: Int? = null)

/** Whether the register made the report; an X report also gives the shift's number and start and the cash in the register. */
data class KkmDriverReportResult(
    val success: Boolean,
    val shiftNumber: Int? = null,
    val shiftStart: LocalDateTime? = null,
    val cashSum: BigDecimal? = null,
)
