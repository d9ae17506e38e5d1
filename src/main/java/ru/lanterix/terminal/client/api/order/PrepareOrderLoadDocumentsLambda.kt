/*
 * Builds the OrderV2 for a saved table document.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class PrepareOrderLoadDocumentsLambda(
    private val orderDocumentV2List: List<OrderDocumentV2>,
    private val controller: OrdersControllerV2
) : (TableOrderDocument) -> Mono<out OrderV2> {
    override fun invoke(document: TableOrderDocument): Mono<out OrderV2> {
        // Without an originalTableId, the order list already in memory is used. Otherwise every
        // non-removed order under this document's id is reloaded before conversion.
        return if (document.originalTableId == null) {
            Mono.just(ExtendedOrderModel(document, orderDocumentV2List).toOrder())
        } else {
            controller.orderDocumentV2Repository
                .findByTableOrderDocumentIdAndRemovedFalse(document.id).collectList()
                .map(PrepareOrderToOrderLambda(document))
        }
    }
}
