/*
 * Tests whether any per-guest customer snapshot in an order has the customer id given at
 * construction; null snapshots never match.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private class HasCustomerSnapshot(
    private val customerId: String
) : (OrderDocumentV2) -> Boolean {

    override fun invoke(order: OrderDocumentV2): Boolean {
        return order.customerSnapshots.values.any { it?.id == customerId }
    }

}
