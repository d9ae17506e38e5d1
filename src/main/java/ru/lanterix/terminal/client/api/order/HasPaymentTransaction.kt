/*
 * Tests whether an order holds a payment transaction with the given id; an empty transaction list
 * gives false.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private class HasPaymentTransaction(
    private val paymentTransactionId: String
) : (OrderDocumentV2) -> Boolean {
    override fun invoke(order: OrderDocumentV2): Boolean = order.paymentTransactions.any { it.id == paymentTransactionId }
}
