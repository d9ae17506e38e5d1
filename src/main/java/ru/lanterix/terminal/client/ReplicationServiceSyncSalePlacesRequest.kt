/*
 * Replicates the sale place dictionary from the backoffice into the local repository, and does
 * nothing when the tables need no replication. Each item updates its stored document or fills a
 * new one. The saved items are gathered into one response, and then the tables are marked done.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SalePlaceDocument
import ru.lanterix.terminal.common.SalePlacesResponse

/**
 * Синхронизация справочника мест продаж
 */
private suspend fun ReplicationService.syncSalePlacesRequest(
    tables: List<ReplicatedTable>,
    uriPath: String,
    cls: Class<SalePlacesResponse>
): Mono<SalePlacesResponse> {
    if (needReplicateTable(tables).not()) {
        return Mono.empty()
    }
    return backofficeWebClientService.dictionary("/dictionaries/${unversionedUriPath(uriPath)}", cls) {
        it.items.map {
            // A missing id falls back to a new document built from the item, so the save acts as
            // an upsert. Flux.merge runs the saves concurrently, so the list order may differ from
            // the item order.
            salePlaceDocumentRepository
                .findById(it.id)
                .switchIfEmpty(Mono.just(SalePlaceDocument(it)))
                .flatMap { saleTypeDocument ->
                    salePlaceDocumentRepository.save(saleTypeDocument.fromSalePlaceItem(it))
                }
                .map {
                    it.toSalePlaceItem()
                }
        }
            .let { Flux.merge(it) }
            .collectList()
            .map {
                SalePlacesResponse(it)
            }
            .doOnSuccess { replicateTableDone(tables) }

    }

}
