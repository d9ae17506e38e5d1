/*
 * Tests whether an order is updatable and every item in it is cancelled.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.common.OrderItemStatus

private object HasNoActiveItems : (OrderDocumentV2) -> Boolean {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Boolean {
        // An updatable order with no items at all also passes, because filtering an empty list
        // leaves it empty.
        return orderDocumentV2.updatable
                && orderDocumentV2.items.filterNot { it.status == OrderItemStatus.CANCELLED }.isEmpty()
    }

}
