/*
 * A request holding a possibly null name for a virtual device.
 */
package ru.lanterix.terminal.common

data class AddVirtualDeviceRequest(val name: String?)
