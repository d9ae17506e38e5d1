/*
 * Closes the current shift of a device document: it finds the shift by deviceId and
 * organizationId, prints and closes it through ShiftPrintAndClose, then builds a RealPosDevice; an
 * unset organizationId throws before any lookup.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument

internal class CloseRealPosDevice(private val controller: RealPosDevicesController, private val id: String) : (PosDeviceDocument) -> Mono<out RealPosDevice> {
    override fun invoke(document: PosDeviceDocument): Mono<out RealPosDevice> =
        controller.posShiftManagerService.currentPosShift(document.deviceId, document.organizationId!!)
            .flatMap(ShiftPrintAndClose(controller, id, document))
            .map(BuildRealPosDevice(document, controller))
}
