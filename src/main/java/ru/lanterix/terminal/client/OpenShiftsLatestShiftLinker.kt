/*
 * Links a virtual device's shift to the captured latest shift and saves the device, emitting the
 * repository's result.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

class OpenShiftsLatestShiftLinker(private val service: ReplicationService, private val latestShift: ShiftDocument): (VirtualKkmDeviceDocument) -> Mono<out VirtualKkmDeviceDocument> {
    override operator fun invoke(document: VirtualKkmDeviceDocument): Mono<out VirtualKkmDeviceDocument> {
        val repository = service.virtualKkmDeviceDocumentRepository
        // With no shift on the device, both assignments, including their !! checks, are skipped
        // and the device is saved unchanged.
        document.shift?.shiftId = latestShift.shiftId!!
        document.shift?.shiftNumber = latestShift.shiftNumber!!
        return repository.save(document)
    }
}
