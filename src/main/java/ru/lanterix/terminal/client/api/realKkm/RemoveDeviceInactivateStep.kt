/*
 * Soft-deletes a device by marking the document inactive and deleted, then saving it. Lookups by
 * ACTIVE status, as in OpenDeviceFindDeviceStep, then no longer return it.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.DeviceStatus

internal class RemoveDeviceInactivateStep(private val controller: RealKkmDevicesController) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(it: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        it.status = DeviceStatus.INACTIVE
        it.deleted = true
        return controller.deviceDocumentRepository.save(it)
    }
}
