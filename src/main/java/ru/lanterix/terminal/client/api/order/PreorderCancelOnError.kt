/*
 * Error handler for an order flow. On any throwable it tries to cancel the preorder as the current
 * user, and when the cancel emits an order it turns the result into a failure with the original
 * throwable. If the cancel itself fails, that error propagates instead.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument

internal class PreorderCancelOnError(
    private val ordersController: OrdersControllerV2,
    private val preorder: PreorderDocument,
    private val orderDocumentV2: OrderDocumentV2
) : (Throwable) -> Mono<out OrderDocumentV2> {
    override operator fun invoke(exception: Throwable): Mono<out OrderDocumentV2> {
        return ordersController.orderProcessingUtil.tryCancelPreorder(
            preorder,
            orderDocumentV2,
            ordersController.applicationState.currentUserId()
        ).flatMap(ErrorMonoFactory(exception))
    }
}
