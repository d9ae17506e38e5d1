/*
 * Finishes an automatic encashment after the shift service has processed it. It fills the request
 * with the closed shift's identifiers and the current sale place and user, adds the amount to the
 * cash-out totals in the register values, and saves an encashment document. The saved document is
 * then mapped back to the device.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.common.Encashment

internal class OpenDeviceSaveEncashmentStep(private val requestEncashment: Encashment,
                                            private val lastCloseShift: ShiftDocument,
                                            private val device: KkmDeviceDocument,
                                            private val controller: RealKkmDevicesController,
                                            private val lastRegisterValue: ShiftRegisterValues) : (ShiftDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(it: ShiftDocument): Mono<out KkmDeviceDocument> {
        requestEncashment.documentShiftId = lastCloseShift.id
        // Uses the device document's deviceId when the closed shift has none.
        requestEncashment.kkmDeviceId = lastCloseShift.deviceId ?: device.deviceId
        requestEncashment.shiftId = lastCloseShift.shiftId
        requestEncashment.salePlaceId = controller.applicationState.salePlaceId
        requestEncashment.employeeId = controller.applicationState.currentUserId()
        // The register values are changed in place. The same object goes on through
        // OpenDeviceShiftStateStep into openShift, so the new shift starts with this cash-out
        // already counted.
        lastRegisterValue.totalCashOutChecksNumber += 1
        lastRegisterValue.totalCashOut = lastRegisterValue.totalCashOut
                .add(requestEncashment.amount)
        return controller.encashmentDocumentRepository
                .save(EncashmentDocument(requestEncashment))
                .map(EncashmentKkmDocument(device))
    }
}
