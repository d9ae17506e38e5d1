/*
 * Applies an optional guest comment, then the guest count from a modify-order request, and emits
 * the table order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.ModifyOrderRequest
import ru.lanterix.terminal.client.database.TableOrderDocument

class ModifyOrderReturnDefault(
    private val request: ModifyOrderRequest,
    private val controller: OrdersControllerV2,
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(document: TableOrderDocument): Mono<out TableOrderDocument> {
        // With a comment, the guest's order on this table whose removed flag is false is updated,
        // and the chain maps back to the table document. Without a comment, the table document
        // passes straight through.
        return (request.comment
            ?.let { itemCommentItem ->
                controller.orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(
                        document.id,
                        itemCommentItem.guestIdx
                    )
                    .flatMap(ModifyOrderApplyComment(itemCommentItem, controller))
                    .map(ModifyOrderTableResult(document))
            }
            ?: Mono.just(document))
            .map(ModifyOrderSetGuestCount(document, request))
    }
}
