/*
 * Wraps a backoffice activation call as a step that takes a device document, converts it to a
 * TerminalDevice carrying the request's organization id, and sends that device to the backoffice
 * for activation.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest

private class ActivateRemoteDevice(
    private val request: TerminalDeviceActivationRequest,
    private val controller: RealKkmDevicesController,
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        return Mono.just(document.toTerminalDevice())
            .flatMap {
                it.apply { organizationId = request.organizationId }
                controller.backofficeClient.activateRealKkmDevice(it)
            }
            .map { document }
    }
}
