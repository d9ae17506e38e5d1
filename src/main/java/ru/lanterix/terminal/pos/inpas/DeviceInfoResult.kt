/*
 * Supplies a log message that embeds the device info's string form, built on each invoke.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo

internal class DeviceInfoResult(
    private val result: PosDriverDeviceInfo,
) : () -> String {

    override fun invoke() = "deviceInfo result: $result"

}
