/*
 * Pairs a guest count with an optional comment; no bounds are checked here.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

import ru.lanterix.terminal.orders.CommentItem

class ModifyOrderRequest(
    val guestCount: Int,
    val comment: CommentItem?
)
