/*
 * Closes a shift: it asks the driver service for a Z-report under id, prints its lines if the
 * device is set to print, then saves the shift as closed; if the Z-report emits nothing, the shift
 * is not saved.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosShiftDocument

internal class ShiftPrintAndClose(private val controller: RealPosDevicesController, private val id: String, private val deviceDocument: PosDeviceDocument) : (PosShiftDocument) -> Mono<out PosShiftDocument> {
    override fun invoke(document: PosShiftDocument): Mono<out PosShiftDocument> =
        controller.posDriverService.zReport(id)
            .map(PrintZReportLines(deviceDocument, controller))
            .flatMap(SaveClosedShift(controller, document))
}
