/*
 * Wraps the collected, filtered and sorted device items in a VirtualDevicesResponse, keeping their
 * order.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.VirtualDeviceItem
import ru.lanterix.terminal.common.VirtualDevicesResponse

object KkmResponseMapper : (List<VirtualDeviceItem>) -> VirtualDevicesResponse {

    override fun invoke(items: List<VirtualDeviceItem>): VirtualDevicesResponse =
        VirtualDevicesResponse(items)
}
