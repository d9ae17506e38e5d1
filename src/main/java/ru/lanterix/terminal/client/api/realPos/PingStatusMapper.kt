/*
 * Maps any device info to the same fixed status-true map and never reads the info's contents.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo

private object PingStatusMapper : (PosDriverDeviceInfo) -> Map<String, Boolean> {
    override fun invoke(info: PosDriverDeviceInfo): Map<String, Boolean> = mapOf("status" to true)
}
