/*
 * Returns the item's modifiers, then the item itself, as one list.
 */
@file:JvmName("OrderItemKt")

package ru.lanterix.terminal.orders

import ru.lanterix.terminal.common.OrderItemProductElement

fun OrderItem.orderElements(): List<OrderItemProductElement> {
    return itemModifiers + this
}
