/*
 * For the given table order ids, loads the matching order documents and fills their payment types
 * and modifier defaults. It saves them in one batch, then loads, fills and saves the preorders for
 * the same ids.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PreorderDocument

internal class LoadPreordersByTableOrderIds(
        private val state: ApplicationState
) : (List<String>) -> Mono<out List<PreorderDocument>> {

    override fun invoke(list: List<String>): Mono<out List<PreorderDocument>> {
        return with(state.orderDocumentV2Repository) {
            // Each order is resolved one at a time inside map, before the batch save.
            findByTableOrderDocumentIdIn(list)
                    .map(ResolveOrderDocument(state))
                    .collectList()
                    .flatMap(SaveOrderDocuments(state))
                    .flatMap(LoadPreordersForOrders(state, list))
        }
    }
}
