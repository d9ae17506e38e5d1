/*
 * Immutable shift-opening payload with both local and UTC open times, where shift number and sale
 * place default to null.
 */
package ru.lanterix.terminal.orders

import java.time.LocalDateTime

data class OpenShiftRequestItem(
    val documentShiftId: String,
    val shiftNumber: String? = null,
    val openUserId: Int,
    val deviceId: String,
    val salePlaceId: Int? = null,
    val openedTime: LocalDateTime,
    val openedTimeUTC: LocalDateTime
)
