/*
 * Pairs a guest index with a comment; a null comment is allowed.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

class UpdateOrderItemCommentRequest(
    val guestIdx: Int,
    val comment: String?
)
