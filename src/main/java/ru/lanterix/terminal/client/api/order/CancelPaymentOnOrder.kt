/*
 * Cancels one payment transaction on an order in place: its POS payment, if any, is cancelled and
 * cleared, then the transaction is marked unconfirmed, and the same order object is returned.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class CancelPaymentOnOrder(
    private val controller: OrdersControllerV2,
    private val paymentTransactionId: String,
    private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> OrderDocumentV2 {
    override fun invoke(order: OrderDocumentV2): OrderDocumentV2 = order.apply {
        // first() throws NoSuchElementException when no transaction has this id.
        paymentTransactions.first { it.id == paymentTransactionId }.also { transaction ->
            if (transaction.posPayment != null) {
                controller.posShiftManagerService.cancelPayment(
                    transaction,
                    tableOrderDocument.id,
                    order.id
                ).block()
                // Runs only after block() returns, so a failed cancel leaves posPayment set.
                transaction.posPayment = null
            }
            transaction.confirmed = false
        }
    }
}
