/*
 * Activates a device document locally: it sets the state to ACTIVE, enables the device, copies the
 * request's organizationId and saves the document through the device repository, emitting the
 * saved document.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest

internal class SetDeviceActive(
    private val request: TerminalDeviceActivationRequest,
    private val controller: RealPosDevicesController
) : (PosDeviceDocument) -> Mono<out PosDeviceDocument> {
    override fun invoke(document: PosDeviceDocument): Mono<out PosDeviceDocument> {
        document.state = DeviceStatus.ACTIVE
        document.enabled = true
        // This overwrites any organization already on the document.
        document.organizationId = request.organizationId
        return controller.deviceDocumentRepository.save(document)
    }
}
