/*
 * Adapts the backoffice activation call for use in a Reactor flatMap: it sends a server request
 * built from a device document and returns the backoffice's asynchronous activation response.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse
import ru.lanterix.terminal.common.server.PosDeviceServerRequest

internal class ActivateDeviceRemoteCall(private val controller: RealPosDevicesController) : (PosDeviceServerRequest) -> Mono<out TerminalDeviceActivationResponse> {
    override fun invoke(request: PosDeviceServerRequest): Mono<out TerminalDeviceActivationResponse> {
        val backofficeClient: BackofficeWebClientService = controller.backofficeClient
        return backofficeClient.activateRealPosDevice(request)
    }
}
