/*
 * Adds a cooking place id and a mutable status to an order line.
 */
package ru.lanterix.terminal.common

interface OrderItemProductElement : OrderItemElement {
    val cookingPlaceId: Int
    var status: OrderItemStatus
}
