/*
 * Records a terminal shift's ids, number and open time.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

/**
 * expirationTime defaults to one day after openTime, e.g. 08:00 becomes 08:00 next day.
 */
data class TerminalDeviceShift(
   var documentShiftId: String? = null,
   var shiftId: String? = null,
   var shiftNumber: Int,
   val openTime: LocalDateTime,
   val expirationTime: LocalDateTime = openTime.plusDays(1L),
)
