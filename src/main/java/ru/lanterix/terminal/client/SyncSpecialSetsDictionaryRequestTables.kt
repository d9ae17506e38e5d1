/*
 * Replicates the special-sets dictionary when the tables need it: every item is saved as a
 * SpecialSetDocument, and the response holds offers only for sets that list the terminal's sale
 * place or list no sale place.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.common.OfferResponse

internal suspend fun ReplicationService.syncSpecialSetsDictionaryRequestTables(
    tables: List<String>,
    uriPath: String,
    cls: Class<OfferResponse>,
    service: ReplicationService,
): Mono<OfferResponse> {
    if (!needReplicateTable(tables)) return Mono.empty()

    return backofficeWebClientService.dictionary(
        "/dictionaries/${unversionedUriPath(uriPath)}",
        cls,
    ) {
        // The filter runs after the save, so every item is stored even when it is left out of the
        // response; offer order follows save completion, not the source list.
        it.items.map { item ->
            service.specialSetDocumentRepository.save(SpecialSetDocument(item))
                .filter { document -> document.salePlaces.contains(service.applicationState.salePlaceId) || document.salePlaces.isEmpty() }
                .map { it.toOfferItem() }
        }
            .let { list -> Flux.merge(list) }
            .collectList()
            .map { OfferResponse(it) }
            .doOnSuccess { replicateTableDone(tables) }
    }
}
