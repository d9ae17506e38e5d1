/*
 * Wraps a list of virtual device items in a VirtualDevicesResponse by passing it to the
 * constructor.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.VirtualDeviceItem
import ru.lanterix.terminal.common.VirtualDevicesResponse

private object VirtualDevicesResponseMapper : (List<VirtualDeviceItem>) -> VirtualDevicesResponse{
    override fun invoke(devices: List<VirtualDeviceItem>): VirtualDevicesResponse {
        return VirtualDevicesResponse(devices)
    }
}
