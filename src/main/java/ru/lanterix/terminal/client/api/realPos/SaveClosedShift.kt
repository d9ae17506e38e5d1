/*
 * Marks a shift document closed and saves it. It records the closing user, the current local time,
 * the Z-report lines as closedTickets and a non-emergency flag, then returns the repository's save
 * result.
 */
package ru.lanterix.terminal.client.api.realPos

import java.time.LocalDateTime
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.client.database.enums.ShiftStatusType
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class SaveClosedShift(private val controller: RealPosDevicesController, private val posShiftDocument: PosShiftDocument) : (PosDriverPrintLines) -> Mono<out PosShiftDocument> {
    override fun invoke(lines: PosDriverPrintLines): Mono<out PosShiftDocument> =
        controller.posShiftDocumentRepository.save(posShiftDocument.apply {
            this.status = ShiftStatusType.CLOSED
            this.closedUserId = controller.applicationState.currentUserId()
            this.closedTime = LocalDateTime.now()
            // This is null when the Z-report returned no lines.
            this.closedTickets = lines.printLines
            this.closedWithEmergency = false
        })
}
