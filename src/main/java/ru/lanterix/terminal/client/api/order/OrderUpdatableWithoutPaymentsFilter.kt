/*
 * Keeps only orders that are marked updatable and have no payment transactions.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object OrderUpdatableWithoutPaymentsFilter : (OrderDocumentV2) -> Boolean {
    override fun invoke(order: OrderDocumentV2): Boolean {
        return order.updatable && order.paymentTransactions.isEmpty()
    }
}
