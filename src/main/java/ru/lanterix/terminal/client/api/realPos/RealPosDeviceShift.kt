/*
 * Pairs a nullable last shift close time with replaceable sell counters.
 */
package ru.lanterix.terminal.client.api.realPos

import java.time.LocalDateTime

data class RealPosDeviceShift(
    val lastCloseShiftTime: LocalDateTime?,
    var sellCounters: RealPosDeviceShiftSellCounters
)
