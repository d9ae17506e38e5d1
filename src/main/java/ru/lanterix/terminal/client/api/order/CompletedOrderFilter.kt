/*
 * Predicate that returns true only for a table order whose status is COMPLETED, and false for
 * every other status.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class CompletedOrderFilter : Function1<TableOrderDocument, Boolean> {
    override fun invoke(orderDocument: TableOrderDocument): Boolean {
        return orderDocument.status == OrderStatus.COMPLETED
    }
}
