/*
 * Tells whether a ShiftDocument records opening or closing a shift.
 */
package ru.lanterix.terminal.client.database

enum class ShiftActionType {

  OPEN,
  CLOSE
}
