/*
 * Two-state enum for a shift: it is either OPENED or CLOSED.
 */
package ru.lanterix.terminal.client.database.enums

enum class ShiftStatusType {
    OPENED,
    CLOSED
}
