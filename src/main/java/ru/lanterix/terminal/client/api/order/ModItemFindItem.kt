/*
 * Finds one item in an order and passes it, with the order, to ModifiedItemHandler for
 * modification. A missing item becomes an UnknownOrderItemException error rather than an empty
 * result.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderItemException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderItem

internal class ModItemFindItem(
    val itemId: String,
    val request: OrderItem,
    val controller: OrdersControllerV2,
    val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    /**
     * An item matches only when both its id and its dishId agree with the request, so an item id
     * that belongs to a different dish also counts as unknown.
     */
    override fun invoke(v: OrderDocumentV2): Mono<out OrderDocumentV2> = v.items.find { it.id == itemId && it.dishId == request.product.id }
        .let { Mono.justOrEmpty<OrderItemDocument>(it) }
        .switchIfEmpty(Mono.error(UnknownOrderItemException()))
        .flatMap(ModifiedItemHandler(request, v, controller, tableOrderDocument))

}
