/*
 * Enumerates the status values an order item can hold, including two separate cancellation states.
 */
package ru.lanterix.terminal.common

enum class OrderItemStatus {
    COOKED, NEW, SENT_TO_KITCHEN, READY, CANCELLED, KITCHENER_CANCELLED
}
