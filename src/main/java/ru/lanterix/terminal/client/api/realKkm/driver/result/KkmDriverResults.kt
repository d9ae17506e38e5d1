package ru.lanterix.terminal.client.api.realKkm.driver.result

import java.math.BigDecimal

/** The cash in the register after a cash-in or cash-out. */
data class KkmDriverEncashmentResult(val sum: BigDecimal)

/** Whether the register issued the receipt. */
data class KkmDriverReceiptResult(val success: Boolean)

/** Whether the register made the report. */
data class KkmDriverReportResult(val success: Boolean)
