/*
 * Drops a payment transaction from the order document, saves the document, and emits the preorder
 * it received once the save completes.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument

internal class PaymentTransactionRemovalFunction(
    private val orderDocument: OrderDocumentV2,
    private val orders: OrdersControllerV2,
    private val paymentTransactionId: String
) : (PreorderDocument) -> Mono<out PreorderDocument> {
    override fun invoke(p1: PreorderDocument): Mono<out PreorderDocument> {
        // filterNot builds a new list, so every entry with a matching id is removed, and with no
        // match the document is saved unchanged. The document in memory changes here, before the
        // save is subscribed.
        orderDocument.paymentTransactions = orderDocument.paymentTransactions.filterNot { it.id == paymentTransactionId }
        return orders.orderDocumentV2Repository.save(orderDocument).map { p1 }
    }
}
