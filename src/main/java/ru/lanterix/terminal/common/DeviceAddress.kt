/*
 * Pairs an IP string with a port number to reach a device.
 */
package ru.lanterix.terminal.common

data class DeviceAddress(
    val ip: String,
    val port: Int
)
