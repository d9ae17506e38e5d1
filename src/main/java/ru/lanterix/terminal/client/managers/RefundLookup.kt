/*
 * Takes a payment off its order: loads the order named by the payment document and removes the
 * matching transaction if the order has no receipt yet. The incoming document is emitted either
 * way, even when the order is missing.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosPaymentDocument

internal class RefundLookup(private val service: PosShiftManagerService, private val posPaymentDocument: PosPaymentDocument) : (PosPaymentDocument) -> Mono<PosPaymentDocument> {
    override fun invoke(document: PosPaymentDocument): Mono<PosPaymentDocument> {
        return service.orderDocumentRepository.findById(posPaymentDocument.orderDocumentId)
                .filter(UnreceiptedOrderFilter)
                .flatMap(RemovePaymentFromOrder(service, posPaymentDocument))
                .map(ReturnPaymentDocument(document)).switchIfEmpty(Mono.just(document))

    }
}
