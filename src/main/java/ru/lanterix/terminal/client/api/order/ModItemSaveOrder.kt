/*
 * Saves the given order through the controller's order repository and emits whatever that save
 * returns.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class ModItemSaveOrder(
    val controller: OrdersControllerV2
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(v: OrderDocumentV2): Mono<out OrderDocumentV2> = controller.orderDocumentV2Repository.save(v)
}
