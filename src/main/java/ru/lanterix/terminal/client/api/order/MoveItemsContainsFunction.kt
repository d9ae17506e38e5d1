package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.clientmodels.MoveItemsRequest
import ru.lanterix.terminal.client.database.OrderItemDocument

/**
 * Predicate for removeIf with a side effect: every matching item is appended to the shared list in
 * visit order, including items that share an id.
 */
internal class MoveItemsContainsFunction(

    private val request: MoveItemsRequest,
    private val itemsToMove: MutableList<OrderItemDocument>

) : Function1<OrderItemDocument, Boolean> {

    // Every item selected for removal is also collected, so it can be added to the target guest later.
    override fun invoke(item: OrderItemDocument): Boolean =
        request.orderItemIdList.contains(item.id).also { contains ->

            if (contains) {

                itemsToMove.add(item)
            }
        }
}
