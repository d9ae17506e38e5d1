/*
 * Reads the device's shift state and, when the device reports none, opens a shift on it with the
 * current user. The resulting shift is matched against the stored one, and the chain finally emits
 * the original device.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.NoTerminalDeviceException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftRegisterValues

internal class OpenDeviceShiftStateStep(private val controller: RealKkmDevicesController,
                                        private val settings: ApplicationSettingsDocument,
                                        private val lastRegisterValue: ShiftRegisterValues) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(device: KkmDeviceDocument): Mono<out KkmDeviceDocument> =
            controller.atolService.shiftState(device)
                    .switchIfEmpty(Mono.defer {
                        controller.atolService.openShift(device.deviceAddress,
                                settings.currentUser!!.toKkmDriverUser())
                    })
                    .flatMap(OpenDeviceShiftOpenStep(controller, device, lastRegisterValue))
                    .switchIfEmpty(Mono.error(NoTerminalDeviceException("order")))
                    .map(OpenDeviceResultStep(device))
}
