/*
 * Holds the integer device id returned for an activation.
 */
package ru.lanterix.terminal.common

data class TerminalDeviceActivationResponse(
    val deviceId: Int
)
