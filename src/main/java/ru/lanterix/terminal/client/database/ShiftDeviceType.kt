/*
 * Kind of device a ShiftDocument's shift runs on: virtual or real.
 */
package ru.lanterix.terminal.client.database

enum class ShiftDeviceType {

  VIRTUAL,
  REAL
}
