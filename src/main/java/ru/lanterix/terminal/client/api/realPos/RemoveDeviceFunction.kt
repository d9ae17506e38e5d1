/*
 * Removes a device from the driver service, then soft-deletes its stored document by marking it
 * INACTIVE and deleted and saving it.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.DeviceStatus

internal class RemoveDeviceFunction(
    private val controller: RealPosDevicesController,
    private val id: String,
) : (PosDeviceDocument) -> Mono<PosDeviceDocument> {
    override fun invoke(document: PosDeviceDocument): Mono<PosDeviceDocument> {
        return controller.posDriverService.remove(id).then(
            Mono.defer {
                document.state = DeviceStatus.INACTIVE
                document.deleted = true

                controller.deviceDocumentRepository.save(document)
            }
        )
    }
}
