/*
 * Exposes KkmDeviceDocument.toTerminalDevice as a singleton function object that can be passed
 * wherever a document-to-device mapper is expected.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

private object KkmDocumentToTerminalDevice : (KkmDeviceDocument) -> TerminalDevice {
    override fun invoke(document: KkmDeviceDocument): TerminalDevice = document.toTerminalDevice()
}
