/*
 * Running payment, cancel and refund totals of a shift, each starting at zero.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

data class PosShiftDocumentSellCounters(
    var payment: BigDecimal = BigDecimal.ZERO,
    var cancel: BigDecimal = BigDecimal.ZERO,
    var refund: BigDecimal = BigDecimal.ZERO,
)
