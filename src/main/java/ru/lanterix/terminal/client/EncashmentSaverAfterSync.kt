/*
 * Saves an encashment document through the replication service's encashment repository, with a
 * body identical to EncashmentSaver's, returning the repository's publisher.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.EncashmentDocument

class EncashmentSaverAfterSync(private val service: ReplicationService): (EncashmentDocument) -> Publisher<out EncashmentDocument> {
    override operator fun invoke(document: EncashmentDocument): Publisher<out EncashmentDocument> {
        return service.encashmentDocumentRepository.save(document)
    }
}
