/*
 * Maps a register document to a TerminalDevice by delegating to its toTerminalDevice().
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

internal object KkmDocumentToTerminalDevice: (KkmDeviceDocument) -> TerminalDevice {
    override fun invoke(document: KkmDeviceDocument): TerminalDevice =
        document.toTerminalDevice()
}
