/*
 * Runs an encashment for one virtual KKM device: it stamps the request with shift, device, sale
 * place and user ids, then chains shift processing, optional printing, saving and conversion back
 * to Encashment.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.Encashment

internal class AddEncashmentFlow(
    private val request: Encashment,
    private val controller: VirtualKkmDevicesController
) : (VirtualKkmDeviceDocument) -> Mono<out Encashment> {

    override fun invoke(document: VirtualKkmDeviceDocument): Mono<out Encashment> {
        // Fills the request in place because later steps read this same object; a device without a
        // shift throws here.
        request.documentShiftId = document.shift!!.documentShiftId
        request.kkmDeviceId = document.deviceId
        request.shiftId = document.shift!!.shiftId
        request.salePlaceId = controller.applicationState.salePlaceId
        request.employeeId = controller.applicationState.currentUserId()
        return controller.shiftManagerService.encashmentProcessing(document.shift!!.documentShiftId!!, request)
            .flatMap(PrintEncashmentIfNeeded(document, controller, request))
            .flatMap(SaveEncashmentDocument(controller, request))
            .map(EncashmentOfDocument)
    }
}
