/*
 * Maps a shift document to the shift that should be used: a closed shift yields a new document for
 * this device and organization, and any other status is returned unchanged.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.client.database.enums.ShiftStatusType

internal class ClosedShiftReplacer(
    private val deviceId: String,
    private val service: PosShiftManagerService,
    private val organizationId: Int
) : (PosShiftDocument) -> PosShiftDocument {

    override fun invoke(shiftDocument: PosShiftDocument): PosShiftDocument {
        return when (shiftDocument.status) {
            // A closed shift is replaced by a new one starting at its closing time
            ShiftStatusType.CLOSED -> {
                // Throws NullPointerException if there is no current user, no sale place, or the
                // closed shift has no closed time.
                PosShiftDocument(
                    deviceId = deviceId,
                    createUserId = service.applicationState.currentUserId()!!,
                    salePlaceId = service.applicationState.salePlaceId!!,
                    organizationId = organizationId,
                    lastCloseShiftTime = shiftDocument.closedTime!!
                )
            }
            else -> {
                shiftDocument
            }
        }
    }

}
