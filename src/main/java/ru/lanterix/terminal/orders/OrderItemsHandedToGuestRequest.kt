/*
 * Request body listing the order item ids marked as handed to the guest.
 */
package ru.lanterix.terminal.orders

class OrderItemsHandedToGuestRequest(
    val orderItemsIds: List<String>,
)
