/*
 * After a payment has been cancelled, loads its order. If the order has no receipt, it saves the
 * order without the transactions tied to posPaymentDocumentId. The input payment document is
 * emitted in both cases.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PosPaymentDocument

/**
 * A missing order and an order with a receipt both fall through to switchIfEmpty, so neither case
 * leaves the result empty.
 */
internal class FindPaymentOrderDocumentMapper(
    private val service: PosShiftManagerService,
    private val posPaymentDocumentId: String
) : (PosPaymentDocument) -> Mono<out PosPaymentDocument> {
    // Removes the payment from its order only while the order has no receipt
    override fun invoke(document: PosPaymentDocument) =
        service.orderDocumentRepository.findById(document.orderDocumentId)
            .filter(HasNoReceiptPredicate)
            .flatMap(RemovePaymentTransactionsSaver(service, posPaymentDocumentId))
            .map(PaymentDocumentProvider(document))
            .switchIfEmpty(Mono.just(document))
}
