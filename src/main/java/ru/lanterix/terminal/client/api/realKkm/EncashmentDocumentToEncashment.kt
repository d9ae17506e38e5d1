/*
 * Maps a stored encashment document to the common Encashment model by delegating to its
 * toEncashment().
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.common.Encashment

internal object EncashmentDocumentToEncashment: (EncashmentDocument) -> Encashment {
    override fun invoke(document: EncashmentDocument): Encashment =
        document.toEncashment()
}
