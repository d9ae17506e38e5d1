/*
 * Pairs a nullable target guest index with a list of order item string ids.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

class MoveItemsRequest(
    val targetGuestIdx: Int?,
    val orderItemIdList: List<String>
)
