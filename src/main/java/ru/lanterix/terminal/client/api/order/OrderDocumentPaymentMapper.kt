/*
 * Turns one order document into the same order with a payment transaction applied. It finds the
 * order's preorder in Created status or creates one, passes it through UpdateOrderAndMapPreorder,
 * and hands the resulting preorder to PreorderPaymentMapper, which loads the table scheme and
 * builds the transaction. The table order, payment type and request given to the constructor are
 * passed unchanged into each stage.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.PreorderInfoStatus

internal class OrderDocumentPaymentMapper(
    val ordersControllerV2: OrdersControllerV2,
    val tableOrderDocument: TableOrderDocument,
    val paymentTypeDocument: PaymentTypeDocument,
    val transactionRequest: AddPaymentTransactionRequest
) : Function1<OrderDocumentV2, Mono<out OrderDocumentV2>> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out OrderDocumentV2> {

        // Mono.defer keeps CreatePreorderSupplier from running unless the lookup completes empty,
        // so an existing Created preorder for this sub-order is reused and no second one is made.
        return ordersControllerV2.preorderInfoDocumentRepository
            .findBySubOrderIdAndStatus(
                orderDocumentV2.id,
                PreorderInfoStatus.Created
            )
            .switchIfEmpty(
                Mono.defer(
                    CreatePreorderSupplier(
                        orderDocumentV2,
                        tableOrderDocument,
                        ordersControllerV2
                    )
                )
            )
            .flatMap(
                UpdateOrderAndMapPreorder(
                    ordersControllerV2,
                    orderDocumentV2
                )
            )
            .flatMap(
                PreorderPaymentMapper(
                    ordersControllerV2,
                    paymentTypeDocument,
                    transactionRequest,
                    tableOrderDocument,
                    orderDocumentV2
                )
            )
    }
}
