/*
 * Saves the filled encashment request as an encashment document after shift processing.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.common.Encashment

internal class SaveEncashmentDocument(
    private val controller: VirtualKkmDevicesController,
    private val request: Encashment
) : (ShiftDocument) -> Mono<out EncashmentDocument> {

    override fun invoke(shiftDocument: ShiftDocument): Mono<out EncashmentDocument> {
        // The incoming shift document is ignored; what gets saved is the request object filled
        // earlier in the flow.
        return controller.encashmentDocumentRepository.save(EncashmentDocument(request))
    }
}
