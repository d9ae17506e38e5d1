/*
 * Carries a list of guest indexes to delete from an order.
 */
package ru.lanterix.terminal.orders

class OrderDeleteGuestsFromOrderRequest(
    val guestIdxes: List<Int>
)
