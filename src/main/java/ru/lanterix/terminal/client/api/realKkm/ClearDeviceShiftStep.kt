/*
 * Sets shift to null on the captured device document in place and saves it through the device
 * repository; the document arriving from upstream is ignored.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument

internal class ClearDeviceShiftStep(
    private val controller: RealKkmDevicesController,
    private val deviceDocument: KkmDeviceDocument
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {

    override fun invoke(ignore: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        return controller
            .deviceDocumentRepository
            .save(deviceDocument.apply { shift = null })
    }
}
