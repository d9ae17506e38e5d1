/*
 * Persists the order document through the controller's repository and passes on whatever Mono the
 * save call returns.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2

class PutItemToOrderSaveDocument(private val controller: OrdersControllerV2) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(it: OrderDocumentV2): Mono<out OrderDocumentV2> =
        controller.orderDocumentV2Repository.save(it)
}
