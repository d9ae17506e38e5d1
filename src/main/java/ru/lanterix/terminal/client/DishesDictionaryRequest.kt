/*
 * Fetches the nomenclature dictionary when its tables need replicating. The response callback
 * first replicates the sale-link table and maps the items using the terminal id and back-office
 * URL. It then replaces every stored dish and dish group.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.DishDocument
import ru.lanterix.terminal.client.database.DishGroupDocument
import ru.lanterix.terminal.common.NomenclatureItemsResponse

internal suspend fun ReplicationService.dishesDictionaryRequest(
        tables: List<String>, uriPath: String, cls: Class<NomenclatureItemsResponse>, service: ReplicationService
): Mono<NomenclatureItemsResponse> {
    // When needReplicateTable reports false, no request is made and an empty Mono is returned.
    if (!needReplicateTable(tables)) return Mono.empty()

    // Both collections are cleared before anything is saved, and dishes are saved before groups.
    // The count is their sum, so 3 dishes and 2 groups give 5, and an empty result becomes 0. The
    // !! throws if terminalId or backofficeUrl is null.
    return backofficeWebClientService.dictionary(
            uriPath = "/dictionaries/${unversionedUriPath(uriPath)}",
            cls = cls,
            body = {
                service.replicateTable("wh_dish_sale_link")
                val handler = service.nomenclatureHandler
                val entities = handler.sortAndMapDishesAndCategories(
                        it.items, it.sortingItems, service.applicationState.terminalId!!, service.applicationState.backofficeUrl()!!
                )

                service.dishDocumentRepository.deleteAll()
                        .then(service.dishGroupDocumentRepository.deleteAll())
                        .then(service.dishDocumentRepository.saveAll(entities.filterIsInstance<DishDocument>()).collectList()
                                .flatMap { first ->
                                    service.dishGroupDocumentRepository.saveAll(entities.filterIsInstance<DishGroupDocument>())
                                            .collectList()
                                            .map { second -> first.size + second.size }
                                }
                                .switchIfEmpty(Mono.just(0))
                                .doOnSuccess(DishesSyncResultHandler(service))
                                .map(DishesSyncCountMapper))
                        .doOnSuccess {
                            // Tables are marked done only once the deletes and saves succeed.
                            replicateTableDone(tables)
                        }
            }
    )
}
