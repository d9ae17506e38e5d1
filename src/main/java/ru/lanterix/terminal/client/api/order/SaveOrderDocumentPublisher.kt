/*
 * Saves each order document it receives through the controller's order repository and returns the
 * repository's publisher.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.OrderDocumentV2

private class SaveOrderDocumentPublisher(
    private val controller: OrdersControllerV2
) : (OrderDocumentV2) -> Publisher<out OrderDocumentV2> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Publisher<out OrderDocumentV2> {
        return controller.orderDocumentV2Repository.save(orderDocumentV2)
    }

}
