/*
 * Adds one item to an order and yields the table. The item document is created from the OrderItem,
 * then the item step checks the price modifier, adds the item and re-prices. The order document is
 * then saved, and the saved result is mapped to the captured table document. An empty result from
 * any stage makes the whole result empty.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderItem

class PutItemToOrderCreateItem(
    private val controller: OrdersControllerV2,
    private val item: OrderItem,
    private val tableOrderDocument: TableOrderDocument,
) : (OrderDocumentV2) -> Mono<out TableOrderDocument> {
    override fun invoke(it: OrderDocumentV2): Mono<out TableOrderDocument> =
        controller.orderItemService.createOrderItemDocument(item)
            .flatMap(PutItemToOrderItemStep(item, it, controller, tableOrderDocument))
            .flatMap(PutItemToOrderSaveDocument(controller))
            .map(PutItemToOrderReturnTable(tableOrderDocument))
}
