/*
 * Fills a device document from a RealPosDevice and saves it: it marks the document not deleted and
 * copies the name and address; a missing deviceAddress throws before anything is saved.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument

internal class FillNewDeviceDocument(private val controller: RealPosDevicesController, private val device: RealPosDevice) : (PosDeviceDocument) -> Mono<out PosDeviceDocument> {
    override fun invoke(document: PosDeviceDocument): Mono<out PosDeviceDocument> =
        controller.deviceDocumentRepository.save(document.apply {
            this.deleted = false
            this.name = device.name
            this.deviceAddress = device.deviceAddress!!
        })
}
