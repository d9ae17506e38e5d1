/*
 * Loads a table's non-removed order documents, either for the requested guest indexes or for the
 * whole table, and fails with UnknownOrderException when none are found. It then sends the
 * selected items through kitchen preparation. If the resulting list is non-empty, it saves the
 * table and converts it to an OrderV2. An empty list is filtered out, so the Mono completes empty
 * and the table is not saved.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.PrepareOrderToKitchenRequest

internal class PrepareOrderLambda(
    private val request: PrepareOrderToKitchenRequest,
    private val controller: OrdersControllerV2,
    private val id: String
) : (TableOrderDocument) -> Mono<out OrderV2> {
    override fun invoke(tableOrderDocument: TableOrderDocument): Mono<out OrderV2> {
        val selectedOrderItems = request.selectedOrderItems
        val guestIndexes = selectedOrderItems?.guestIndexes
        val orderDocumentsFlux = if (selectedOrderItems != null && guestIndexes != null) {
            // Sorted before querying. If the combined query finds nothing, each index is retried
            // on its own, so [3, 1] is tried as [1, 3] and then as 1 and 3 separately.
            val idxes = guestIndexes.sorted()
            Flux.from(
                controller.orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, idxes)
            )
                .switchIfEmpty(Flux.fromIterable(idxes).flatMap(PrepareOrderGuestFallbackLambda(controller, tableOrderDocument)))
        } else {
            controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(id)
        }
        return orderDocumentsFlux.switchIfEmpty(Flux.error(UnknownOrderException()))
            .collectList()
            .flatMap(PrepareOrderItemsLambda(request, controller, tableOrderDocument))
            .filter(PrepareOrderNonEmptyFilter)
            .flatMap(PrepareOrderSaveTableLambda(controller, tableOrderDocument))
    }
}
