/*
 * Data holder for a modifier group: optional color and name, id, min and max.
 */
package ru.lanterix.terminal.orders

data class OrderItemModifierGroup(
    var color: String? = null,
    var name: String? = null,
    var id: Int,
    var min: Int,
    var max: Int
)
