/*
 * Saves the sub-order fixed at construction and ignores the value passed in, so it can follow a
 * filter step and still persist that same document.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class SaveSubOrderForGuest(
    private val controller: OrdersControllerV2,
    private val newSubOrderForGuest: OrderDocumentV2
) : Function1<OrderDocumentV2, Mono<out OrderDocumentV2>> {
    override fun invoke(ignored: OrderDocumentV2): Mono<out OrderDocumentV2> {
        return controller.orderDocumentV2Repository.save(newSubOrderForGuest)
    }
}
