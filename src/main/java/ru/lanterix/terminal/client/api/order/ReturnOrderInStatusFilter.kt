/*
 * Predicate that keeps a table order only when its status is one of the statuses given at
 * construction.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

class ReturnOrderInStatusFilter(
        private val inStatus: List<OrderStatus>
): (TableOrderDocument) -> Boolean {
    override fun invoke(tableOrderDocument: TableOrderDocument): Boolean {
        // An empty inStatus list rejects every order.
        return tableOrderDocument.status in inStatus
    }
}
