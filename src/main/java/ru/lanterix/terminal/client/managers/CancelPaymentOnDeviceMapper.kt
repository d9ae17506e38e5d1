/*
 * Cancels a payment on a device, starting from payment data. It looks up the stored payment
 * document by data.posPaymentDocumentId and, when one is found, passes it to
 * CancelPaymentDocumentMapper to cancel or refund. Either way the caller receives the original
 * transaction.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.orders.PaymentTransaction
import ru.lanterix.terminal.orders.PosPaymentData

/**
 * In the fallback refund the amount is transaction.value, the order ids come from this
 * constructor, and the payment document id is null because the lookup found nothing. As in
 * CancelPaymentDocumentMapper, refundOnCurrentShift is called while the chain is built, even when
 * a document is found.
 */
internal class CancelPaymentOnDeviceMapper(
    private val service: PosShiftManagerService,
    private val data: PosPaymentData,
    private val transaction: PaymentTransaction,
    private val tableOrderDocumentId: String?,
    private val orderDocumentId: String?
) : (PosDeviceDocument) -> Mono<out PaymentTransaction> {
    // Without a stored payment document the refund is made from the payment data alone
    override fun invoke(deviceDocument: PosDeviceDocument) =
        service.posPaymentDocumentRepository.findById(data.posPaymentDocumentId)
            .flatMap(CancelPaymentDocumentMapper(service, deviceDocument, transaction))
            .switchIfEmpty(
                service.refundOnCurrentShift(
                    deviceDocument,
                    transaction.value,
                    data.authorizationCode,
                    data.rrn,
                    tableOrderDocumentId,
                    orderDocumentId,
                    null
                ).map(RefundTransactionMapper(transaction))
            )
}
