/*
 * Appends the transaction to the order document in place and returns that same document, not a
 * copy.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.orders.PaymentTransaction

internal class PaymentTransactionOrderUpdater(
    private val orderDocumentV2: OrderDocumentV2
) : (PaymentTransaction) -> OrderDocumentV2 {
    override fun invoke(transaction: PaymentTransaction): OrderDocumentV2 {
        orderDocumentV2.paymentTransactions += transaction
        // Only an empty snapshot is filled, taken from the first map entry. An empty map leaves it
        // null.
        if (orderDocumentV2.customerSnapshot == null) {
            orderDocumentV2.customerSnapshot =
                orderDocumentV2.customerSnapshots.entries.firstOrNull()?.value
        }
        return orderDocumentV2
    }
}
