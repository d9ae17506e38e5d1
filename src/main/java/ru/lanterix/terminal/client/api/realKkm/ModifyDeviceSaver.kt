/*
 * Applies a modify-device request to a device document, then saves it through the controller's
 * repository and returns the save result.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.ModifyDeviceRequest

class ModifyDeviceSaver(
    private val request: ModifyDeviceRequest,
    private val controller: RealKkmDevicesController
): (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        // The enabled flag is always overwritten; the name changes only when the request supplies
        // a non-null one.
        document.enabled = request.enabled

        request.name?.let {
            document.name = it
        }

        return controller.deviceDocumentRepository.save(document)
    }
}
