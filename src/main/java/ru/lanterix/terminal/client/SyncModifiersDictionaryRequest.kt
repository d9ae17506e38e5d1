/*
 * When the given tables still need replication, this fetches the modifiers dictionary from
 * "/dictionaries/" plus the unversioned path. It maps the items through nomenclatureHandler,
 * clears both modifier repositories and saves the modifiers and groups extracted from the mapped
 * list. It logs how many were saved and then marks the tables done. The returned response always
 * has empty lists.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ModifierDocument
import ru.lanterix.terminal.client.database.ModifierGroupDocument
import ru.lanterix.terminal.common.NomenclatureItemsResponse

/**
 * Replaces the stored modifiers and modifier groups with the ones from the modifiers dictionary.
 */
suspend fun ReplicationService.syncModifiersDictionaryRequest(
    uriPath: String,
    cls: Class<NomenclatureItemsResponse>,
    tables: List<String>,
    replicatorService: ReplicationService
): Mono<NomenclatureItemsResponse> = when {
    // When no replication is needed, nothing is requested and replicateTableDone is never called.
    !needReplicateTable(tables) -> Mono.empty()
    else -> backofficeWebClientService.dictionary("/dictionaries/${unversionedUriPath(uriPath)}", cls) { result ->
        val response = result as NomenclatureItemsResponse
        // This runs synchronously inside the callback, before any deletion or save in the chain
        // below is subscribed.
        replicatorService.replicateTable("wh_modifier_sale_link")
        // The !! operators throw NullPointerException if terminalId or backofficeUrl() is null,
        // before anything is deleted. The mapped list is mixed, and only ModifierDocument and
        // ModifierGroupDocument elements are saved below.
        val nomenclatureFiltered: List<Any> = replicatorService.nomenclatureHandler.sortAndMapDishesAndCategories(
            response.items,
            response.sortingItems,
            replicatorService.applicationState.terminalId!!,
            replicatorService.applicationState.backofficeUrl()!!
        )
        // Steps run strictly in order: delete modifiers, delete groups, save modifiers, then save
        // groups. Each step waits for the previous one, so a failure stops the remaining steps and
        // replicateTableDone is not reached.
        replicatorService.modifierDocumentRepository.deleteAll()
            .then(replicatorService.modifierGroupDocumentRepository.deleteAll())
            .then(
                replicatorService.modifierDocumentRepository.saveAll(nomenclatureFiltered.filterIsInstance<ModifierDocument>()).collectList()
                    .flatMap { modifiers ->
                        replicatorService.modifierGroupDocumentRepository.saveAll(
                            nomenclatureFiltered.filterIsInstance<ModifierGroupDocument>()
                        ).collectList()
                            .map { modifierGroups -> modifiers.size + modifierGroups.size }
                    }.switchIfEmpty(Mono.just(0))
                    .doOnSuccess {
                        // The value is the total saved count. For example, 5 modifiers and 2
                        // groups log 7.
                        replicatorService.log.warn("Синхронизировано модификаторов: $it")
                    }).map { NomenclatureItemsResponse(listOf(), listOf()) }
            .doOnSuccess { replicateTableDone(tables) }
    }
}
