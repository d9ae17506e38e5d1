/*
 * Compares the shift number the device reports with the one stored on the device document. When
 * they differ, or the document has no shift, it opens a shift through the shift manager. That call
 * uses the current user, sale place, both device ids, the device's shift number and time, and the
 * last register values. The new shift is then saved on the device.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.atol.AtolDeviceShift
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDeviceType
import ru.lanterix.terminal.client.database.ShiftRegisterValues

internal class OpenDeviceShiftOpenStep(private val controller: RealKkmDevicesController,
                                       private val device: KkmDeviceDocument,
                                       private val lastRegisterValue: ShiftRegisterValues) : (AtolDeviceShift) -> Mono<out KkmDeviceDocument> {
    override fun invoke(atolDeviceShift: AtolDeviceShift): Mono<out KkmDeviceDocument> =
            // A device that already holds the register's open shift keeps its shift document.
            if (device.shift?.shiftNumber == atolDeviceShift.shiftNumber) Mono.just(device) else with(controller) {
                shiftManagerService.openShift(
                        applicationState.currentUserId()!!,
                        applicationState.salePlaceId!!,
                        device.id,
                        device.deviceId,
                        atolDeviceShift.shiftNumber,
                        atolDeviceShift.time,
                        ShiftDeviceType.REAL,
                        lastRegisterValue).flatMap(OpenDeviceSaveShiftStep(controller, device, atolDeviceShift))
            }
}
