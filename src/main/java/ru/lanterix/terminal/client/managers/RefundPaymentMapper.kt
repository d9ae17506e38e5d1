/*
 * Refunds one payment document and emits the device id when that succeeds: it tries to cancel the
 * payment in the opened shift first and otherwise refunds it on the current shift.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosPaymentDocument

internal class RefundPaymentMapper(
    private val service: PosShiftManagerService,
    private val deviceDocument: PosDeviceDocument,
    private val deviceId: String
) : (PosPaymentDocument) -> Mono<out String> {

    override fun invoke(paymentDocument: PosPaymentDocument): Mono<out String> {
        val cancelRefundObj = service.cancelPaymentDocumentInShiftOpened(
            deviceDocument,
            paymentDocument
        )
            .flatMap(RefundLookup(service, paymentDocument))
            .map { deviceId }

        // refundOnCurrentShift is called here, but its Mono is subscribed only if the cancel chain
        // completes empty.
        val refundObj = service.refundOnCurrentShift(
            deviceDocument,
            paymentDocument.amount,
            paymentDocument.authorizationCode,
            paymentDocument.rrn,
            paymentDocument.tableOrderDocumentId,
            paymentDocument.orderDocumentId,
            paymentDocument.id
        )
            .flatMap(RefundLookup2(service, paymentDocument))
            .map { deviceId }

        // Refund on the current shift only when cancelling in the opened shift yields nothing
        return cancelRefundObj.switchIfEmpty(refundObj)
    }

}
