/*
 * Decides whether a device document should be enabled by counting the enabled real and virtual
 * devices of the request's organization; the document is changed but not saved here.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest

private class UpdateKkmEnabledState(
    private val controller: RealKkmDevicesController,
    private val request: TerminalDeviceActivationRequest,
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        return controller.deviceDocumentRepository
            .countByEnabledIsTrueAndOrganizationId(request.organizationId)
            .flatMap {
                controller.virtualKkmDeviceDocumentRepository.countByEnabledIsTrueAndOrganizationId(
                    request.organizationId
                ).map { virtualCount -> it + virtualCount }
            }
            .map { activeDevicesCount ->
                // The device is enabled only when the organization has no other enabled real or virtual device
                document.enabled = activeDevicesCount == 0L
                document
            }
    }
}
