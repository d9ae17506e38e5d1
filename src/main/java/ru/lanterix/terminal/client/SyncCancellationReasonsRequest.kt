/*
 * Fetches the cancellation-reasons dictionary only while its tables still need replication, merges
 * every received item into the repository, drops deleted ones and wraps the rest in a new
 * response.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.CancellationReasonResponse

internal class SyncCancellationReasonsRequest(
    private val service: ReplicationService,
    private val tables: List<String>,
    private val uriPath: String,
    private val cls: Class<CancellationReasonResponse>,
    private val outerService: ReplicationService
) {
    suspend operator fun invoke(): Mono<CancellationReasonResponse> {
        return if (service.needReplicateTable(tables)) {
            val uri = "/dictionaries/${service.unversionedUriPath(uriPath)}"
            service.backofficeWebClientService.dictionary(uri, cls) { response ->
                Flux.merge(response.items.map { outerService.mergeRepositoryDocuments(it) }).filter { !it.deleted }
                    .map { it.toCancellationReasonItem() }.collectList()
                    .map { CancellationReasonResponse(it) }
                    .doOnSuccess {
                        // doOnSuccess fires only when the whole chain completes, so an error while
                        // merging leaves the tables unmarked for a later run.
                        service.replicateTableDone(tables)
                    }
            }
        } else {
            Mono.empty()
        }
    }
}
