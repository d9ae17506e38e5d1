/*
 * Records a finished table in the shared committedTable and syncTimeTable maps, stamped with the
 * current local time.
 */
package ru.lanterix.terminal.client

import java.time.LocalDateTime
import ru.lanterix.terminal.client.database.TableHashDocument

internal class ReplicationServiceReplicateTableDoneCommit(private val table: String) : (TableHashDocument) -> Unit {
    override fun invoke(it: TableHashDocument) {
        // The hash must already be set on the document, or the !! assertion throws here.
        ReplicationService.committedTable[table] = it.hash!!
        ReplicationService.syncTimeTable[table] = LocalDateTime.now()
    }
}
