/*
 * Immutable payment, cancel and refund BigDecimal totals, each zero by default; use copy to
 * update.
 */
package ru.lanterix.terminal.client.api.realPos

import java.math.BigDecimal

data class RealPosDeviceShiftSellCounters(
    val payment: BigDecimal = BigDecimal.ZERO,
    val cancel: BigDecimal = BigDecimal.ZERO,
    val refund: BigDecimal = BigDecimal.ZERO
)
