package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.Encashment

internal class EncashmentFlowStep(
    private val request: Encashment,
    private val controller: RealKkmDevicesController
) : (KkmDeviceDocument) -> Mono<out Encashment> {
    /**
     * Mutates the shared request in place, so later steps and the saved document see these ids.
     */
    override fun invoke(document: KkmDeviceDocument): Mono<out Encashment> {
        request.documentShiftId = document.shift!!.documentShiftId
        request.kkmDeviceId = document.deviceId
        request.shiftId = document.shift!!.shiftId
        request.salePlaceId = controller.applicationState.salePlaceId
        request.employeeId = controller.applicationState.currentUserId()

        // Types without a registered function fail here, before the device is called.
        val func = controller.encashmentTypeFunc[request.type] ?: throw IllegalStateException("Unknown encashment type")

        // Order: device operation, shift update, then save. An error at any stage skips the rest.
        return func(document.deviceAddress, request.amount)
            .flatMap(EncashmentProcessingStep(controller, document, request))
            .flatMap(EncashmentSaveStep(controller, request))
            .map(EncashmentDocumentToEncashment)
    }
}
