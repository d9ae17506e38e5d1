/*
 * Callback that records the current time as the sync time of one table.
 */
package ru.lanterix.terminal.client

import java.time.LocalDateTime

@PublishedApi
internal class ReplicationServiceDictionaryRequestSkippingCheckHash2Done(private val table: String) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Overwrites any earlier time stored for the same table.
        ReplicationService.syncTimeTable[table] = LocalDateTime.now()
    }

}
