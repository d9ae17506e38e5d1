/*
 * Validates the requested item, looks up the item's organization, then writes the request into the
 * item and yields the order document. The incoming value only acts as a trigger.
 */
package ru.lanterix.terminal.client.api.order

import java.util.function.Function
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.orders.OrderItem

internal class ModifiedItemPipeline(
    private val controller: OrdersControllerV2,
    private val request: OrderItem,
    private val item: OrderItemDocument,
    private val orderDocumentV2: OrderDocumentV2
) : Function<Any?, Mono<out OrderDocumentV2>> {
    override fun apply(it: Any?): Mono<out OrderDocumentV2> {
        return controller.orderItemService.validateOrderItem(request)
            .flatMap(OrganizationLookup(controller, item))
            .map(OrderItemUpdater(item, request, orderDocumentV2))
    }
}
