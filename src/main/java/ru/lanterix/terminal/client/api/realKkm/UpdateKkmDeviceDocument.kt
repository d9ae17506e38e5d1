/*
 * Refreshes a stored device document from a reported TerminalDevice, clears its deleted flag and
 * saves it through the device repository.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

private class UpdateKkmDeviceDocument(
    private val controller: RealKkmDevicesController,
    private val device: TerminalDevice,
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        return document
            .apply {
                this.deleted = false
                // Only one field changes: with the same address the name is refreshed; with a new
                // address the address changes and the old name stays.
                if (deviceAddress == device.deviceAddress) {
                    this.name = device.name
                } else {
                    this.deviceAddress = device.deviceAddress
                }
            }
            .let { controller.deviceDocumentRepository.save(it) }
    }
}
