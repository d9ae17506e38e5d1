/*
 * Converts a stored device document into a TerminalDevice through the document's own
 * toTerminalDevice.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

internal object OpenDeviceTerminalMapper : (KkmDeviceDocument) -> TerminalDevice {
    override fun invoke(kkm: KkmDeviceDocument) = kkm.toTerminalDevice()
}
