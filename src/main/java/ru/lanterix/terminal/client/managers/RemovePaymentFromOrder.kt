/*
 * Removes from an order every payment transaction tied to the given payment document and saves the
 * order; the list is replaced by a filtered copy, not edited in place.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PosPaymentDocument

internal class RemovePaymentFromOrder(private val service: PosShiftManagerService, private val posPaymentDocument: PosPaymentDocument) : (OrderDocumentV2) -> Mono<OrderDocumentV2> {
    override fun invoke(v: OrderDocumentV2): Mono<OrderDocumentV2> {
        return service.orderDocumentRepository.save(v.apply {
            paymentTransactions = paymentTransactions.filterNot(PaymentDocumentMatcher(posPaymentDocument))
        })
    }
}
