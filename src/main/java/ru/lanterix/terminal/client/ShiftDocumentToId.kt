/*
 * Maps a shift document to its id, for use as a mapping function.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ShiftDocument

internal object ShiftDocumentToId : (ShiftDocument) -> String {
    override fun invoke(shiftDocument: ShiftDocument): String =
        shiftDocument.id
}
