/*
 * Performs a cash-in or cash-out on a register. It fills the request from the register's shift and
 * the application state, then moves the cash through either the webkassa.kz driver or the device
 * function for the type. The result is then processed, saved and converted by the step classes
 * below.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.util.UUID

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashment
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashmentType
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.EncashmentType

internal class EncashmentFlowStep(
    private val request: Encashment,
    private val controller: RealKkmDevicesController
) : (KkmDeviceDocument) -> Mono<out Encashment> {
    override fun invoke(document: KkmDeviceDocument): Mono<out Encashment> {
        // The request is filled in place before any call, because EncashmentSaveStep later saves
        // this same object. A register without a shift makes !! throw.
        request.documentShiftId = document.shift!!.documentShiftId
        request.kkmDeviceId = document.deviceId
        request.shiftId = document.shift!!.shiftId
        request.salePlaceId = controller.applicationState.salePlaceId
        request.employeeId = controller.applicationState.currentUserId()

        // Looked up first, so an unknown type throws even when the webkassa.kz path is taken.
        val func = controller.encashmentTypeFunc[request.type] ?: throw IllegalStateException("Unknown encashment type")

        // A webkassa.kz register takes the cash through its driver, in the current user's name.
        val operation = controller.atolService.webkassaKZ(document)?.let { kz ->
            controller.applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
                .flatMap { settings ->
                    val type = if (request.type == EncashmentType.CASHIN) KkmDriverEncashmentType.CASH_IN else KkmDriverEncashmentType.CASH_OUT
                    // If no settings document holds a current user, this Mono is empty, so nothing
                    // is processed or saved.
                    kz.encashment(settings.currentUser!!.toKkmDriverUser(), KkmDriverEncashment(type, request.amount, UUID.randomUUID().toString()))
                }
                .map { 0 }
        } ?: func(document.deviceAddress, request.amount)

        return operation
            .flatMap(EncashmentProcessingStep(controller, document, request))
            .flatMap(EncashmentSaveStep(controller, request))
            .map(EncashmentDocumentToEncashment)
    }
}
