/*
 * Marks a device document active under the request's organization and saves it through the
 * controller's device repository, emitting what the save emits.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest

private class SaveActiveKkmDevice(
    private val request: TerminalDeviceActivationRequest,
    private val controller: RealKkmDevicesController,
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        // Fields change in place before saving, so the caller's object keeps them even if the save
        // fails.
        return document
            .apply {
                status = DeviceStatus.ACTIVE
                organizationId = request.organizationId
            }
            .let { controller.deviceDocumentRepository.save(it) }
    }
}
