/*
 * Discards the activation response and returns the KKM device document captured at construction,
 * so a reactive chain resumes with that document.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse

class KkmDocumentFromResponse(private val document: KkmDeviceDocument): (TerminalDeviceActivationResponse) -> KkmDeviceDocument  {
    override fun invoke(response: TerminalDeviceActivationResponse): KkmDeviceDocument {
        return document
    }
}
