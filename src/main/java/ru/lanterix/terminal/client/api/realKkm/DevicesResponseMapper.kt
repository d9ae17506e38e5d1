/*
 * Wraps a list of terminal devices in a devices response; an empty list yields an empty response.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.common.DevicesResponse
import ru.lanterix.terminal.common.TerminalDevice

object DevicesResponseMapper: (List<TerminalDevice>) -> DevicesResponse {
    override fun invoke(devices: List<TerminalDevice>): DevicesResponse {
        return DevicesResponse(devices)
    }
}
