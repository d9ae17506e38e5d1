/*
 * Ignores the activation response and returns the document captured at construction, so a chain
 * can go on with that device after a server call.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse

class DeviceDocumentProvider (private val document: PosDeviceDocument) :
    (TerminalDeviceActivationResponse) -> PosDeviceDocument {
    override fun invoke(response: TerminalDeviceActivationResponse): PosDeviceDocument = document
}
