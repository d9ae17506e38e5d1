/*
 * Turns a stored payment document into a payment transaction result for a device. The cancel path
 * emits the given transaction, and the refund path also emits it because RefundTransactionMapper
 * discards the refund document.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class CancelPaymentDocumentMapper(
    private val service: PosShiftManagerService,
    private val deviceDocument: PosDeviceDocument,
    private val transaction: PaymentTransaction
) : (PosPaymentDocument) -> Mono<out PaymentTransaction> {
    // Cancels the payment in the opened shift, otherwise refunds it on the current shift
    override fun invoke(posPaymentDocument: PosPaymentDocument) =
        with(posPaymentDocument) {
            // The refund call is an ordinary argument, so refundOnCurrentShift is invoked while
            // the chain is built, even when the cancel succeeds. Only subscribing to the refund
            // Mono waits until the cancel completes empty. Amount, codes and ids come from the
            // payment document through with.
            service.cancelPaymentDocumentInShiftOpened(deviceDocument, this)
                .map { transaction }
                .switchIfEmpty(
                    service.refundOnCurrentShift(
                        deviceDocument,
                        amount,
                        authorizationCode,
                        rrn,
                        tableOrderDocumentId,
                        orderDocumentId,
                        id
                    ).map(RefundTransactionMapper(transaction))
                )
        }
}
