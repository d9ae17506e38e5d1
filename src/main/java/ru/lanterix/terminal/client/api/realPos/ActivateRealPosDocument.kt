/*
 * Activates a device document through the backoffice: it stamps the request's organization onto
 * the document, sends the converted document, and emits that same instance once a response
 * arrives.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest

internal class ActivateRealPosDocument(
    private val request: TerminalDeviceActivationRequest,
    private val controller: RealPosDevicesController
) : (PosDeviceDocument) -> Mono<out PosDeviceDocument> {
    override fun invoke(document: PosDeviceDocument): Mono<out PosDeviceDocument> {
        // This changes the caller's document before the remote call, so the new organization stays
        // on the document even if the call fails or emits nothing.
        document.organizationId = request.organizationId
        return Mono.just(document.toPosDeviceServerRequest())
            .flatMap(ActivateDeviceRemoteCall(controller))
            .map(ReturnActivatedDocument(document))
    }
}
