/*
 * Adds a reassignable status and a fixed cooking place to the shared line fields.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.OrderItemStatus

interface OrderDocumentItemProductElement : OrderDocumentItemElement {
    var status: OrderItemStatus
    val cookingPlaceId: Int
}
