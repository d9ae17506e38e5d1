/*
 * Checks whether the item's price modifier offer is available by passing the item document and the
 * order to the controller's offer availability handler. The order is built together with the table
 * document. The incoming Int is never read; it only triggers the check when a modifier id exists.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderItem

class PutItemToOrderAvailability(
    private val controller: OrdersControllerV2,
    private val orderItemDocument: OrderItemDocument,
    private val orderDocumentV2: OrderDocumentV2,
    private val tableOrderDocument: TableOrderDocument,
) : (Int) -> Mono<out OrderItem?> {
    override fun invoke(it: Int): Mono<out OrderItem?> =
        controller.offerAvailabilityHandler.checkOrderOfferAvailabilityV2(
            orderItemDocument.toOrderItem(),
            orderDocumentV2.toOrder(tableOrderDocument),
        )
}
