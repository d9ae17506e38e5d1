/*
 * Sets the document's hash to the service's current hash for this table and returns that same
 * document.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.TableHashDocument

private class ReplicationServiceReplicateTableDoneSetHash(private val service: ReplicationService, private val table: String) : (TableHashDocument) -> TableHashDocument {
    override fun invoke(it: TableHashDocument) = it.apply { it.hash = service.getTableHash(table) }
}
