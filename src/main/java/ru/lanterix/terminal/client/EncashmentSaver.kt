/*
 * Saves an encashment document through the replication service's encashment repository, returning
 * the repository's publisher for use in a flatMap step.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.EncashmentDocument

class EncashmentSaver(private val service: ReplicationService): (EncashmentDocument) ->  Publisher<out EncashmentDocument> {
    override operator fun invoke(document: EncashmentDocument): Publisher<out EncashmentDocument> {
        return service.encashmentDocumentRepository.save(document)
    }
}
