/*
 * Second half of the payment path for one preorder. It loads the table scheme through
 * ordersService and passes it, with the preorder and the order, to PaymentTransactionFromScheme.
 * That stage builds the transaction and ties error or cancel handling to this preorder.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class PreorderPaymentMapper(
    val ordersControllerV2: OrdersControllerV2,
    val paymentTypeDocument: PaymentTypeDocument,
    val transactionRequest: AddPaymentTransactionRequest,
    val tableOrderDocument: TableOrderDocument,
    val orderDocumentV2: OrderDocumentV2
) : Function1<PreorderDocument, Mono<out OrderDocumentV2>> {

    override fun invoke(preorder: PreorderDocument): Mono<out OrderDocumentV2> {

        // If findTableScheme completes empty, flatMap never calls PaymentTransactionFromScheme and
        // the whole payment chain completes empty.
        return ordersControllerV2.ordersService
            .findTableScheme()
            .flatMap(
                PaymentTransactionFromScheme(
                    paymentTypeDocument,
                    transactionRequest,
                    ordersControllerV2,
                    tableOrderDocument,
                    orderDocumentV2,
                    preorder
                )
            )
    }
}
