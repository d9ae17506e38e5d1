/*
 * Accepts an order only if every customer snapshot value is null. An empty snapshot map also
 * passes.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object OrderWithoutCustomerSnapshotFilter : (OrderDocumentV2) -> Boolean {
    override fun invoke(order: OrderDocumentV2): Boolean {
        return order.customerSnapshots.values.all { it == null }
    }
}
