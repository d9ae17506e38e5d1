/*
 * Marks a list of order items as cancelled in place and returns the same list.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.orderElements
import ru.lanterix.terminal.common.OrderItemStatus

internal object SetCancelledStatus : (List<OrderItemDocument>) -> List<OrderItemDocument> {

    override fun invoke(it: List<OrderItemDocument>): List<OrderItemDocument> {
        // Every element that orderElements yields for each item is set to CANCELLED, mutating the
        // objects themselves.
        it.flatMap(::orderElements).forEach { it.status = OrderItemStatus.CANCELLED }
        return it
    }
}
