/*
 * Converts a stored KKM device document into its terminal device form, packaged as a reusable
 * function value.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

object DeactivateDeviceToTerminal: (KkmDeviceDocument) -> TerminalDevice {
    override fun invoke(document: KkmDeviceDocument): TerminalDevice {
        return document.toTerminalDevice()
    }
}
