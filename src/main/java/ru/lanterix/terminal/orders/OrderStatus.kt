/*
 * Defines five order states; their ordinals follow declaration order, with NEW first.
 */
package ru.lanterix.terminal.orders

enum class OrderStatus {
    NEW, INCOMPLETED, COMPLETED, DELETED, CANCELLED
}
