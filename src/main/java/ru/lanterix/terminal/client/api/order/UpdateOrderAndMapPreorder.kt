/*
 * Locks an order against further updates, saves it, then emits the preorder it was given in place
 * of the saved order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument

internal class UpdateOrderAndMapPreorder(
    private val ordersController: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2
) : Function1<PreorderDocument, Mono<out PreorderDocument>> {
    override fun invoke(preorderDocument: PreorderDocument): Mono<out PreorderDocument> {
        // The flag is set on the shared instance before saving, so it stays false in memory even
        // if the save fails.
        orderDocumentV2.updatable = false
        return ordersController.orderDocumentV2Repository.save(
            orderDocumentV2
        ).map {
            preorderDocument
        }
    }
}
