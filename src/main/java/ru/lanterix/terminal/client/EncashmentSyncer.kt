/*
 * Sends a document's toEncashment form to the backoffice and emits the original document on reply;
 * errors become an empty result, so failed documents drop out.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.EncashmentDocument

class EncashmentSyncer(private val service: ReplicationService): (EncashmentDocument) -> Publisher<out EncashmentDocument> {
    override operator fun invoke(document: EncashmentDocument): Publisher<out EncashmentDocument> {
        return service.backofficeWebClientService.syncEncashment(document.toEncashment())
            .onErrorResume(EncashmentSyncErrorFallback)
            .map(EncashmentDocumentReturner(document))
    }

}
