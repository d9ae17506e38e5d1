/*
 * Decides how an order is closed. An order already COMPLETED or CANCELLED passes through. A fully
 * paid order is marked COMPLETED and saved. An unpaid order is either cancelled and saved or
 * rejected with an error, depending on allowCloseNotFullPaidOrder.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.exceptions.NotFullPaidOrderCloseException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

class OrdersControllerV2CloseOrderSuccessCheck(
        private val order: TableOrderDocument,
        private val controller: OrdersControllerV2,
        private val allowCloseNotFullPaidOrder: Boolean
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    /**
     * The status is read from the captured order, while the early path passes through the incoming
     * document.
     */
    override fun invoke(document: TableOrderDocument) = if (order.status in listOf(
                    OrderStatus.COMPLETED,
                    OrderStatus.CANCELLED
            )) {
        Mono.just(document)
    } else {
        // A false from isOrderFullPaid is filtered out, so both false and an empty result fall
        // through to switchIfEmpty.
        controller.isOrderFullPaid(order)
                .filter(OrdersControllerV2CloseOrderSuccessIdentity)
                .flatMap(OrdersControllerV2CloseOrderSuccessSave(controller, order))
                .switchIfEmpty(Mono.defer {
                    // Mono.defer postpones building the fallback, so no cancel-save or error Mono
                    // is created unless the paid path emitted nothing.
                    cancelOrRejectClose(
                            allowCloseNotFullPaidOrder,
                            controller,
                            order)
                })
    }

    // Not fully paid: cancel the order if allowed, otherwise fail
    private fun cancelOrRejectClose(
            allowCloseNotFullPaidOrder: Boolean,
            controller: OrdersControllerV2,
            order: TableOrderDocument): Mono<out TableOrderDocument> =
            if (allowCloseNotFullPaidOrder) {
                // Mirrors the paid path: the order is changed in place with the current
                // application user as closer, but with CANCELLED status, then saved.
                controller.run {
                    order.apply {
                        status = OrderStatus.CANCELLED
                        closedUser = applicationState.currentUserDocument
                    }.let { tableOrderDocumentRepository.save(it) }
                }
            } else {
                // The error is emitted downstream to the subscriber rather than thrown here.
                Mono.error(NotFullPaidOrderCloseException())
            }
}
