/*
 * Hands a terminal device to the controller's backoffice client for deactivation and returns that
 * client's activation response Mono unchanged.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse

class DeactivateDeviceCall(private val controller: RealKkmDevicesController): (TerminalDevice) -> Mono<out TerminalDeviceActivationResponse> {
    override fun invoke(device: TerminalDevice): Mono<out TerminalDeviceActivationResponse> {
        return controller.backofficeClient.deactivateDevice(device)
    }
}
