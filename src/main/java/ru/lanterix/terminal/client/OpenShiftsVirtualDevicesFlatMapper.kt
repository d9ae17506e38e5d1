/*
 * For one shift document, looks up virtual devices with a non-null shift pointing at that
 * document's id, gives each the document's backoffice shiftId and saves it, emitting every saved
 * device.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

class OpenShiftsVirtualDevicesFlatMapper(private val service: ReplicationService) :(ShiftDocument) -> Publisher<out VirtualKkmDeviceDocument> {
    override operator fun invoke(document: ShiftDocument): Publisher<out VirtualKkmDeviceDocument> {
        return service.virtualKkmDeviceDocumentRepository.findByShiftIsNotNullAndShiftDocumentShiftId(document.id)
            .flatMap(OpenShiftsVirtualDeviceLinker(service, document))
    }
}
