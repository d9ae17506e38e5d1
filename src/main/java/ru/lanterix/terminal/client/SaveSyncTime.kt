/*
 * Records the current time as the table's last sync in the shared syncTimeTable, overwriting
 * earlier entries.
 */
package ru.lanterix.terminal.client

import java.time.LocalDateTime

internal class SaveSyncTime(private val table: String) : (Any?) -> Unit {
    override fun invoke(unused: Any?) {
        ReplicationService.syncTimeTable[table] = LocalDateTime.now()
    }

}
