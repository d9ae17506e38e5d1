/*
 * Wraps the controller's backoffice client as a function from a device request to an
 * activation-response Mono, so a reactive chain can hand it to flatMap directly.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse
import ru.lanterix.terminal.common.server.PosDeviceServerRequest

class DeactivateRealPosDeviceCall(private val controller: RealPosDevicesController) : (PosDeviceServerRequest) -> Mono<out TerminalDeviceActivationResponse> {
    override fun invoke(request: PosDeviceServerRequest): Mono<out TerminalDeviceActivationResponse> =
        controller.backofficeClient.deactivateRealPosDevice(request)
}
