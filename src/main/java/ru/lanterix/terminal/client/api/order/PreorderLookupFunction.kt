/*
 * Resolves a payment-transaction step to the preorder whose sub-order id is this order document's
 * id. By Spring Data naming, the query keeps only the match with the latest local print date and
 * completes empty when nothing matches.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class PreorderLookupFunction(
    private val orders: OrdersControllerV2,
    private val orderDocument: OrderDocumentV2
) : (PaymentTransaction) -> Mono<out PreorderDocument> {
    override fun invoke(p1: PaymentTransaction): Mono<out PreorderDocument> {
        return orders.preorderInfoDocumentRepository.findTopBySubOrderIdOrderByLocalPrintDateDesc(
            orderDocument.id
        )
    }
}
