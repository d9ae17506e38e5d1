/*
 * Stored form of an order comment with its guest index, copied to and from CommentItem.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.orders.CommentItem

class CommentItemDocument(val comment: String, val guestIdx: Int) {

    constructor(commentItem: CommentItem) : this(
        comment = commentItem.comment,
        guestIdx = commentItem.guestIdx
    )

    fun toCommentItem() = CommentItem(comment = comment, guestIdx = guestIdx)

}
