/*
 * Applies a payment of a chosen type to a table order. The selected guests' order documents are
 * verified and collapsed into one order document. OrderDocumentPaymentMapper then maps the payment
 * onto it, the result is saved, and the table order given to the constructor is emitted. If any
 * stage completes empty, no table order is emitted.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class PaymentTypeOrderMapper(
    val ordersControllerV2: OrdersControllerV2,
    val tableOrderDocument: TableOrderDocument,
    val transactionRequest: AddPaymentTransactionRequest
) : Function1<PaymentTypeDocument, Mono<out TableOrderDocument>> {

    override fun invoke(paymentTypeDocument: PaymentTypeDocument): Mono<out TableOrderDocument> {

        // Without guest info or selected indexes the payment targets guest 0, so a request whose
        // guestTransactionInfo is null collapses listOf(0).
        return ordersControllerV2.orderProcessingUtil
            .verifyAndCollapseOrderDocuments(
                tableOrderDocument.id,
                transactionRequest.guestTransactionInfo?.selectedGuestIdxes
                    ?: listOf(0)
            )
            .flatMap(
                OrderDocumentPaymentMapper(
                    ordersControllerV2,
                    tableOrderDocument,
                    paymentTypeDocument,
                    transactionRequest
                )
            )
            .flatMap(
                OrderDocumentSaver(
                    ordersControllerV2
                )
            )
            .flatMap(
                TableOrderProvider(
                    tableOrderDocument
                )
            )
    }
}
