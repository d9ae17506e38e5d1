/*
 * Checks whether the order document holds a payment transaction with the given id, and gives false
 * when its list is empty.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private class OrderHasPaymentTransaction(
    private val paymentTransactionId: String
) : (OrderDocumentV2) -> Boolean {
    override fun invoke(orderDocument: OrderDocumentV2): Boolean {
        return orderDocument.paymentTransactions.find { it.id == paymentTransactionId } != null
    }

}
