/*
 * Decides from a table's orders and their payments whether the table order is closed. When the
 * owner reports the orders as in cooking and no pre-payment order awaits confirmation, the table
 * becomes COMPLETED and the current order id is cleared, unless an online offer receipt supplies
 * its own result.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class ConfirmOrdersWithPayments(
    private val owner: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) :
    (List<OrderDocumentV2>) -> Mono<out TableOrderDocument> {

    override fun invoke(orders: List<OrderDocumentV2>): Mono<out TableOrderDocument> {
        val payments = orders.flatMap { it.paymentTransactions }
        // Unconfirmed means orderBeforePayment is true and confirmed is false or null; one
        // transaction with orderBeforePayment=true, confirmed=null blocks completion.
        val hasUnconfirmedOrderBeforePayment = payments.any { it.orderBeforePayment == true && it.confirmed != true }
        if (owner.isOrderInCookingProcess(orders) && !hasUnconfirmedOrderBeforePayment) {
            if (tableOrderDocument.onlineOfferId != null) {
                val onlineOfferSource = owner.onOnlineOfferReceipt(tableOrderDocument, orders.toMutableList())
                // A non-null receipt Mono is returned as is, skipping the completion below.
                if (onlineOfferSource != null) return onlineOfferSource
            }
            // The document is changed in place first; the settings Mono from setCurrentOrderId is
            // then replaced by this same table order, and any other case emits it unchanged.
            return tableOrderDocument.apply {
                this.status = OrderStatus.COMPLETED
                closedUser = owner.applicationState.currentUserDocument
            }
                .run { owner.applicationState.setCurrentOrderId(null) }
                .flatMap(ConfirmSettingsToTableOrder(tableOrderDocument))
        }

        return Mono.just(tableOrderDocument)
    }

}
