/*
 * Turns an offer response into a combo response: each item's stored combo document is loaded, or
 * built from the item when absent, then saved, filtered and mapped, and the survivors are
 * collected.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ComboDocument
import ru.lanterix.terminal.common.OfferResponse

internal class SyncCombosResponseHandler(
    private val service: ReplicationService,
    private val tables: List<String>,
    private val outerService: ReplicationService
) : (OfferResponse) -> Mono<OfferResponse> {
    override fun invoke(response: OfferResponse): Mono<OfferResponse> {
        // Flux.merge subscribes to all item pipelines at once, so results may arrive out of
        // response order.
        return Flux.merge(response.items.map { item ->
            outerService.comboDocumentRepository.findById(item.id)
                .switchIfEmpty(Mono.just(ComboDocument(item)))
                .flatMap(SaveComboDocument(outerService, item))
                .filter(SyncComboFilter(outerService))
                .map(SyncComboItem)
        }).collectList().map(SyncComboResponse)
            .doOnSuccess {
                service.replicateTableDone(tables)
            }
    }
}
