/*
 * Records the table id as the current order id in application state. Only after that update emits
 * does it build the order from the table and its order documents.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class NewOrderListFunction(

    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument

) : Function1<List<OrderDocumentV2>, Mono<OrderV2>> {

    /**
     * If setCurrentOrderId completes without emitting a settings document, map has nothing to
     * transform and no order is produced.
     */
    override fun invoke(orderDocumentV2List: List<OrderDocumentV2>): Mono<OrderV2> =
        controller.applicationState.setCurrentOrderId(tableOrderDocument.id).map(
            NewOrderSettingsFunction(
                tableOrderDocument,
                orderDocumentV2List
            )
        )
}
