/*
 * Converts a found Atol device into a find-device response, always tagged with the real-KKM type
 * and carrying the device's terminal form.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.FindDeviceType
import ru.lanterix.terminal.client.api.realKkm.atol.AtolDevice

object AtolDeviceToFindResponse: (AtolDevice) -> FindDeviceResponse {
    override fun invoke(device: AtolDevice): FindDeviceResponse {
        return FindDeviceResponse(
            FindDeviceType.REAL_KKM,
            device.toTerminalDevice()
        )
    }
}
