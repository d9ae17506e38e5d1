/*
 * Discards the received encashment and returns the captured document, mapping a sync reply back to
 * its local record.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.common.Encashment

class EncashmentDocumentReturner(private val document: EncashmentDocument) : (Encashment) -> EncashmentDocument {
    override operator fun invoke(encashment: Encashment): EncashmentDocument {
        return document
    }
}
