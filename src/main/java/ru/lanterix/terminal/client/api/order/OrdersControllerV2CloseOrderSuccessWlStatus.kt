/*
 * Reports a closed order as DONE to the online offer service when the order came from an online
 * offer, then emits the order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.orders.OrderStatus

class OrdersControllerV2CloseOrderSuccessWlStatus(
        private val order: TableOrderDocument,
        private val controller: OrdersControllerV2) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    /**
     * The incoming document is ignored; every branch emits the captured order.
     */
    override operator fun invoke(document: TableOrderDocument) = order.onlineOfferId
            ?.let {
                // No DONE status is sent for a cancelled order.
                if (order.status == OrderStatus.CANCELLED) {
                    Mono.just(order)
                } else {
                    controller.onlineOfferService.setWLOrderStatus(
                            it,
                            WlPreorderStatus.DONE).map(OrdersControllerV2CloseOrderSuccessReturnOrder(order))
                }
            }
            ?: Mono.just(order)
}
