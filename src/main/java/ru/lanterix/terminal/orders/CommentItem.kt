/*
 * Pairs comment text with a guest index, without data-class equality.
 */
package ru.lanterix.terminal.orders

class CommentItem(
    val comment: String,
    val guestIdx: Int
)
