/*
 * Discards the backoffice activation response and emits the document captured at construction, so
 * the activation chain continues with the same instance.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse

internal class ReturnActivatedDocument(private val document: PosDeviceDocument) : (TerminalDeviceActivationResponse) -> PosDeviceDocument {
    override fun invoke(response: TerminalDeviceActivationResponse): PosDeviceDocument = document
}
