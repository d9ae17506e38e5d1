/*
 * Sets, replaces or clears the comment for one guest on an order, then saves the whole order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.CommentItemDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.orders.CommentItem

internal class ModifyOrderApplyComment(
    val comment: CommentItem,
    val controller: OrdersControllerV2
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {

    override fun invoke(v: OrderDocumentV2): Mono<out OrderDocumentV2> {
        var hasComment = false
        // An existing comment with the same guestIdx is swapped for the new one, or dropped when
        // the new text is blank. For example, a request for guest 2 with whitespace-only text
        // removes guest 2's comment.
        v.comments = v.comments.mapNotNull {
            if (it.guestIdx == comment.guestIdx) {
                hasComment = true
                if (comment.comment.isNotBlank()) {
                    CommentItemDocument(comment)
                } else {
                    null
                }
            } else {
                it
            }
        }.toMutableList()
        // A comment is appended only for a guest with no earlier comment and only for non-blank
        // text, so a blank request for such a guest changes nothing but still saves.
        if (!hasComment && comment.comment.isNotBlank()) {
            v.comments.add(CommentItemDocument(comment))
        }
        return controller.orderDocumentV2Repository.save(v)
    }
}
