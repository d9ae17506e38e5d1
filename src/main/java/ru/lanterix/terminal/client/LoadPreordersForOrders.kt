/*
 * Called with the saved order list from the step before, this looks up preorders by the table
 * order ids fixed at construction. It fills missing modifier cooking places and organizations,
 * then saves them as one batch.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument

internal class LoadPreordersForOrders(
    private val state: ApplicationState,
    private val tableOrderIds: List<String>
) : (List<OrderDocumentV2>) -> Mono<out List<PreorderDocument>> {
    override fun invoke(list: List<OrderDocumentV2>): Mono<out List<PreorderDocument>> {
        return with(state.preorderInfoDocumentRepository) {
            findByTableOrderIdIn(tableOrderIds)
                    .map(FillPreorderCookingPlaces)
                    .collectList()
                    .flatMap(SavePreorders(state))
        }
    }
}
