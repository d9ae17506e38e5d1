/*
 * Sets the comment of one item inside an order document, then saves the whole document through the
 * controller's repository.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.UpdateOrderItemCommentRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class UpdateItemComment(
        private val controller: OrdersControllerV2,
        private val itemId: String,
        private val request: UpdateOrderItemCommentRequest
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(document: OrderDocumentV2): Mono<out OrderDocumentV2> = with(controller) {
        // The document is changed in place before save, so the caller's instance also carries the
        // new comment.
        orderDocumentV2Repository.save(
                document.apply {
                    // Only the first item whose id equals itemId is changed. If none matches, the
                    // document is saved unchanged.
                    items.find { it.id == itemId }
                            ?.apply {
                                comment = request.comment
                            }
                }
        )
    }
}
