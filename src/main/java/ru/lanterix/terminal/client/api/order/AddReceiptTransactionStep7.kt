/*
 * Last receipt step: decides whether the whole table order can be closed. It scans the payment
 * transactions of all its orders. When cooking is in progress and none awaits confirmation, it
 * either delegates to the online-offer handler or marks the table order completed and clears the
 * current order id.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class AddReceiptTransactionStep7(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> Mono<out TableOrderDocument> {
    override fun invoke(ordersV2: List<OrderDocumentV2>): Mono<out TableOrderDocument> {
        // A transaction blocks closing when orderBeforePayment is true and confirmed is false or
        // null.
        val anyPaymentRequiresConfirmation =
            ordersV2.flatMap(OrderDocumentV2::paymentTransactions).any {
                it.orderBeforePayment == true && it.confirmed != true
            }
        return if (
            controller.isOrderInCookingProcess(ordersV2) &&
            !anyPaymentRequiresConfirmation
        ) {
            if (tableOrderDocument.onlineOfferId != null) {
                // A null result from the online-offer handler falls back to the plain completion
                // below.
                return controller.onOnlineOfferReceipt(
                    tableOrderDocument = tableOrderDocument,
                    ordersV2 = ordersV2.toMutableList()
                ) ?: run {
                    // Status and closed user change only in memory here, and the table order is
                    // emitted after the current order id is cleared.
                    tableOrderDocument.status = OrderStatus.COMPLETED
                    tableOrderDocument.closedUser = controller.applicationState.currentUserDocument
                    //TODO переехать на .then
                    controller.applicationState.setCurrentOrderId(null).flatMap { Mono.just(tableOrderDocument) }
                }
            } else {
                tableOrderDocument.status = OrderStatus.COMPLETED
                tableOrderDocument.closedUser = controller.applicationState.currentUserDocument
                //TODO переехать на .then
                controller.applicationState.setCurrentOrderId(null).flatMap { Mono.just(tableOrderDocument) }
            }
        } else {
            Mono.just(tableOrderDocument)
        }
    }
}
