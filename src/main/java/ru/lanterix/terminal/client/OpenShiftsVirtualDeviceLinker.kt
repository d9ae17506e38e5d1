/*
 * Sets a virtual device's shift shiftId from the captured shift document and saves the device,
 * returning the repository's Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

class OpenShiftsVirtualDeviceLinker(private val service: ReplicationService, private val shiftDocument: ShiftDocument): (VirtualKkmDeviceDocument) -> Mono<out VirtualKkmDeviceDocument> {
    override operator fun invoke(document: VirtualKkmDeviceDocument): Mono<out VirtualKkmDeviceDocument> {
        val repository = service.virtualKkmDeviceDocumentRepository
        // Both !! throw synchronously, before any Mono exists, when the device has no shift or the
        // captured shiftId is null.
        document.shift!!.shiftId = shiftDocument.shiftId!!
        return repository.save(document)
    }
}
