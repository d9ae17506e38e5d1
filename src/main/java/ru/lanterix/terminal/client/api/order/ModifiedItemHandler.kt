/*
 * Applies a requested change to one existing item of an order document. A zero quantity removes
 * the item and returns the document at once. Otherwise, an offer availability check may run first.
 * ModifiedItemPipeline then validates the request, loads the organization and writes the new
 * values into the item.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderItem

internal class ModifiedItemHandler(
    private val request: OrderItem,
    private val orderDocumentV2: OrderDocumentV2,
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (OrderItemDocument) -> Mono<out OrderDocumentV2>  {
    override fun invoke(orderItemDocument: OrderItemDocument): Mono<out OrderDocumentV2> {
        // Uses the sign of the requested quantity rather than an equality check. Removal mutates
        // the document's item list directly, and nothing is validated on this path.
        if (request.quantity.signum() == 0) {
            orderDocumentV2.items.remove(orderItemDocument)
            return Mono.just(orderDocumentV2)
        }
        // Availability is checked only when quantity grows and the item has a price modifier. For
        // example, 2 to 3 with a modifier is checked, while 3 to 2, or any growth without a
        // modifier, is not.
        val mono = if (request.quantity > orderItemDocument.quantity &&
            orderItemDocument.priceModifierId != null
        ) {
            orderItemDocument.toOrderItem().apply {
                quantity = request.quantity
                itemModifiers = request.itemModifiers
            }.let {
                controller.offerAvailabilityHandler.checkOrderOfferAvailabilityV2(
                    it,
                    orderDocumentV2.toOrder(tableOrderDocument)
                )
            }
        } else {
            Mono.just(orderItemDocument)
        }
        // The pipeline ignores the value emitted above. An empty or error result from the
        // availability check still stops the update, because flatMap never runs.
        return mono.flatMap(
            ModifiedItemPipeline(
                controller,
                request,
                orderItemDocument,
                orderDocumentV2
            )
        )
    }
}
