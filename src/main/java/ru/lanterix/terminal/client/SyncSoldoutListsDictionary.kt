/*
 * Fetches the soldout-list dictionary from the backoffice when the given tables still need
 * replication, saves every item as a SoldoutListDocument, and returns the saved lists sorted by id
 * in one response.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SoldoutListDocument
import ru.lanterix.terminal.common.SoldoutListResponse

internal suspend fun ReplicationService.syncSoldoutListsDictionary(
    tables: List<String>,
    uriPath: String,
    cls: Class<SoldoutListResponse>,
    service: ReplicationService,
): Mono<SoldoutListResponse> {
    if (!needReplicateTable(tables)) return Mono.empty()

    return backofficeWebClientService.dictionary(
        "/dictionaries/${unversionedUriPath(uriPath)}",
        cls,
    ) {
        // Flux.merge runs the saves concurrently, so sorting by id gives a stable order; the
        // tables are marked done only after every save succeeds.
        it.items.map { item ->
            service.soldoutListDocumentRepository.save(SoldoutListDocument(item))
                .map { it.toSoldoutList() }
        }
            .let { list -> Flux.merge(list) }
            .collectSortedList(compareBy { it.id })
            .map { SoldoutListResponse(it) }
            .doOnSuccess { replicateTableDone(tables) }
    }
}
