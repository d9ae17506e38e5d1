/*
 * The two states a preorder can hold: created or cancelled.
 */
package ru.lanterix.terminal.orders

enum class PreorderInfoStatus {
    Created,
    Cancelled
}
