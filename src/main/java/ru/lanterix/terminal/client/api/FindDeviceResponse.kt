package ru.lanterix.terminal.client.api

/**
 * Tags a device, typed only as Any, with a FindDeviceType value.
 */
data class FindDeviceResponse (
  val type: FindDeviceType,
  val device: Any
)
