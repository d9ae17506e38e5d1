/*
 * For each fetched item, loads the cooking place document by id or creates one, updates it from
 * the item and saves it. Documents marked deleted after saving are dropped and the rest become
 * items again.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.common.CookingPlaceItemResponse

// Requests the cooking places dictionary only when its tables still need replication
suspend fun <D: Any> ReplicationService.syncCookingPlacesDictionaryRequest(
    tables: List<String>,
    uriPath: String,
    cls: Class<D>,
    service: ReplicationService
) = if (!needReplicateTable(tables)) Mono.empty() else backofficeWebClientService.dictionary(
    "/dictionaries/${unversionedUriPath(uriPath)}", cls
) { it: CookingPlaceItemResponse ->

    it.items.map { cookingPlaceItem ->
        service.cookingPlaceDocumentRepository.findById(cookingPlaceItem.id)
            .switchIfEmpty(Mono.just(CookingPlaceDocument(cookingPlaceItem)))
            .flatMap { document ->
                service.cookingPlaceDocumentRepository.save(document.fromCookingPlaceItem(cookingPlaceItem))
            }
            .filter { cookingPlaceDocument ->
                !cookingPlaceDocument.deleted
            }
            .map { cookingPlaceDocument ->
                cookingPlaceDocument.toCookingPlaceItem()
            }
    }.let {
        // Merged saves finish in any order, so sorting by id gives a stable result: ids 3, 1, 2
        // come back as 1, 2, 3.
        Flux.merge(it)
            .collectSortedList(
                compareBy { cookingPlaceItem ->
                    cookingPlaceItem.id
                }
            )
            .map { cookingPlaceItems ->
                CookingPlaceItemResponse(cookingPlaceItems)
            }.doOnSuccess {
                // Runs only on success, so any failed save leaves the tables needing replication.
                replicateTableDone(tables)
            }
    }
}
