/*
 * Ignores the ShiftDocument from processing and saves a new EncashmentDocument built from the
 * request, which EncashmentFlowStep has already filled with shift, device and user IDs.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.common.Encashment

internal class EncashmentSaveStep(
    private val controller: RealKkmDevicesController,
    private val request: Encashment
) : (ShiftDocument) -> Mono<out EncashmentDocument> {
    override fun invoke(document: ShiftDocument): Mono<out EncashmentDocument> =
        controller.encashmentDocumentRepository.save(EncashmentDocument(request))
}
