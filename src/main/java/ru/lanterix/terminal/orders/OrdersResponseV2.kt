/*
 * Wraps a list of OrderV2 objects as one response body.
 */
package ru.lanterix.terminal.orders

data class OrdersResponseV2(
    val items: List<OrderV2>
)
