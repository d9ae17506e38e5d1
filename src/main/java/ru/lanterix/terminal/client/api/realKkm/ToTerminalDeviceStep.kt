/*
 * Function object that converts a stored device document to a TerminalDevice via toTerminalDevice,
 * usable directly in Mono.map.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

internal object ToTerminalDeviceStep : (KkmDeviceDocument) -> TerminalDevice {

    override fun invoke(deviceDocument: KkmDeviceDocument): TerminalDevice {
        return deviceDocument.toTerminalDevice()
    }
}
