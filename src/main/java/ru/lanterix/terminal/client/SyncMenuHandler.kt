/*
 * Storage and logging go through outerService, while the replication flag is set on service. The
 * chain's final value is the received list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.MenuDocument
import ru.lanterix.terminal.common.MenuResponseList

/**
 * Replaces the stored menu documents with the received ones and marks the tables as replicated.
 */
class SyncMenuHandler(
    private val service: ReplicationService,
    private val tables: List<String>,
    private val outerService: ReplicationService
) : Function1<MenuResponseList, Mono<*>> {
    override fun invoke(list: MenuResponseList): Mono<*> {
        val menuDocuments = list.menuResponseList.map { response ->
            MenuDocument(
                id = response.id,
                name = response.name,
                dishIdList = response.dishIdList,
                salePlaceIdList = response.salePlaceIdList,
                refId = response.refId,
            )
        }
        // then() subscribes the save chain only after deleteAll completes. collectList yields an
        // empty list when nothing is saved, so an empty response logs a count of 0. The done
        // callback runs only if every step succeeds.
        return outerService.menuDocumentRepository.deleteAll()
            .then(
                outerService.menuDocumentRepository.saveAll(menuDocuments)
                    .map(SyncMenuLogLambda(outerService))
                    .collectList()
                    .map(SyncMenuSizeLambda)
                    .switchIfEmpty(Mono.just(0))
                    .doOnSuccess(SyncMenuWarnLambda(outerService))
                    .flatMap(SyncMenuResponseLambda(list))
            )
            .doOnSuccess(SyncMenuDoneCallback(service, tables))
    }
}
