package ru.lanterix.terminal.client.api

/**
 * The three kinds a FindDeviceResponse can carry as its type.
 */
enum class FindDeviceType {
  REAL_KKM, REAL_POS, KITCHEN_DISPLAY
}
