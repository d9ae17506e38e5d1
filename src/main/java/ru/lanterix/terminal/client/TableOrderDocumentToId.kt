/*
 * Maps a table order document to its id, for use wherever a function value is expected.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.TableOrderDocument

internal object TableOrderDocumentToId : (TableOrderDocument) -> String {
    override fun invoke(tableOrderDocument: TableOrderDocument): String =
        tableOrderDocument.id
}
