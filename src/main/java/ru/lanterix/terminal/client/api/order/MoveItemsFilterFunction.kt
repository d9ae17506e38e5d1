/*
 * Keeps only orders that are updatable and hold at least one item whose id appears in the
 * request's orderItemIdList.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.clientmodels.MoveItemsRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class MoveItemsFilterFunction(

    private val request: MoveItemsRequest

) : Function1<OrderDocumentV2, Boolean> {

    override fun invoke(order: OrderDocumentV2): Boolean =
        order.updatable && order.items.any { item ->

            request.orderItemIdList.contains(item.id)
        }
}
