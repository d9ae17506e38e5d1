/*
 * Persists a cancellation reason document through the replication service's repository, packaged
 * as a function value a reactive chain can pass to flatMap.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.CancellationReasonDocument

class CancellationReasonDocumentSaver(private val service: ReplicationService): (CancellationReasonDocument) -> Mono<out CancellationReasonDocument> {

    override fun invoke(document: CancellationReasonDocument): Mono<out CancellationReasonDocument> {
        return service.cancellationReasonDocumentRepository.save(document)
    }
}
