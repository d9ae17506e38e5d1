/*
 * Maps a device document to a TerminalDevice through the document's toTerminalDevice.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

internal object RemoveDeviceTerminalMapper : (KkmDeviceDocument) -> TerminalDevice {
    override fun invoke(it: KkmDeviceDocument) = it.toTerminalDevice()
}
