/*
 * Result of PosDriver.deviceInfo, holding two non-null identifier strings.
 */
package ru.lanterix.terminal.pos.driver.payload

data class PosDriverDeviceInfo(
    val identifier: String,
    val deviceId: String
)
