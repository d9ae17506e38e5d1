/*
 * Holds one shift on a device. It starts with status OPENED, a random UUID id and the current
 * createTime, and lastCloseShiftTime must be passed in. The closing fields default to null, and
 * each instance gets a new PosShiftDocumentSellCounters unless one is supplied.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.database.enums.ShiftStatusType
import java.time.LocalDateTime
import java.util.UUID

class PosShiftDocument(
    val id: String = UUID.randomUUID().toString(),
    val deviceId: String,
    val createUserId: Int,
    val createTime: LocalDateTime = LocalDateTime.now(),
    var status: ShiftStatusType = ShiftStatusType.OPENED,
    val salePlaceId: Int,
    val organizationId: Int,
    val lastCloseShiftTime: LocalDateTime,
    var closedUserId: Int? = null,
    var closedTime: LocalDateTime? = null,
    var closedTickets: List<List<String>>? = null,
    var closedWithEmergency: Boolean? = null,
    var sellCounters: PosShiftDocumentSellCounters = PosShiftDocumentSellCounters(),
)
