package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2

/**
 * Mono-typed save, for steps that expect a Mono rather than a Publisher.
 */
private class SaveOrderDocument(
    private val controller: OrdersControllerV2
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out OrderDocumentV2> {
        return controller.orderDocumentV2Repository.save(orderDocumentV2)
    }

}
