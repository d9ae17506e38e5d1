/*
 * Starts the device-opening chain from the last shift's register values. It loads the device only
 * if its status is ACTIVE, runs the cash-sum check, then syncs the shift state. A missing or
 * inactive device gives an empty Mono, so neither later step runs.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.common.DeviceStatus

internal class OpenDeviceFindDeviceStep(private val controller: RealKkmDevicesController,
                                        private val id: String,
                                        private val settings: ApplicationSettingsDocument) : (ShiftRegisterValues) -> Mono<out KkmDeviceDocument> {
    override fun invoke(shiftRegisterValues: ShiftRegisterValues): Mono<out KkmDeviceDocument> =
            controller.deviceDocumentRepository.findByIdAndStatus(id, DeviceStatus.ACTIVE)
                    .flatMap(OpenDeviceCashSumStep(shiftRegisterValues, controller, id))
                    .flatMap(OpenDeviceShiftStateStep(controller, settings, shiftRegisterValues))
}
