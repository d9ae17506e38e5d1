/*
 * Persists an order document through the controller's repository and emits whatever the save
 * returns; PaymentTypeOrderMapper uses it as the save stage after payment mapping.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class OrderDocumentSaver(
    val ordersControllerV2: OrdersControllerV2
) : Function1<OrderDocumentV2, Mono<out OrderDocumentV2>> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out OrderDocumentV2> {

        return ordersControllerV2.orderDocumentV2Repository
            .save(
                orderDocumentV2
            )
    }
}
