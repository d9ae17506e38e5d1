/*
 * Removes the order's transactions that are linked to a payment document id, then saves the order
 * and emits whatever the repository save emits.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class RemovePaymentTransactionsSaver(
    private val service: PosShiftManagerService,
    private val posPaymentDocumentId: String
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(orderDocument: OrderDocumentV2) =
        with(orderDocument) {
            // The list is replaced rather than edited in place. Transactions without a posPayment,
            // or with a different id, are kept.
            paymentTransactions = paymentTransactions.filterNot(PosPaymentIdMatcher(posPaymentDocumentId))
            service.orderDocumentRepository.save(orderDocument)
        }
}
