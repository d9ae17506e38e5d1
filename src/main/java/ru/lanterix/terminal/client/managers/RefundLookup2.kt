/*
 * Refund variant of the same lookup: the order named by the payment document loses its matching
 * payment transaction only while it has no receipt, and the incoming refund document is emitted
 * whether or not the order was found or changed.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosRefundDocument

internal class RefundLookup2(private val service: PosShiftManagerService, private val posPaymentDocument: PosPaymentDocument) : (PosRefundDocument) -> Mono<PosRefundDocument> {
    override fun invoke(document: PosRefundDocument): Mono<PosRefundDocument> {
        return service.orderDocumentRepository.findById(posPaymentDocument.orderDocumentId)
                .filter(UnreceiptedOrderFilter2)
                .flatMap(RemovePaymentFromOrder2(service, posPaymentDocument))
                .map(ReturnRefundDocument(document)).switchIfEmpty(Mono.just(document))

    }
}
