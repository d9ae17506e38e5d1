/*
 * Saves an order through the controller's order repository and returns the repository's Mono
 * without further handling.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class SaveOrderDocument(
    private val controller: OrdersControllerV2
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(order: OrderDocumentV2): Mono<out OrderDocumentV2> = controller.orderDocumentV2Repository.save(order)
}
