/*
 * Success callback for the table schemes sync that logs a warning with the number of scheme items
 * received.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.TableSchemeResponse

private class ReplicationServiceReplicateFirstTables3(private val service: ReplicationService) : (TableSchemeResponse?) -> Unit {
    override fun invoke(response: TableSchemeResponse?) {
        // A null response or a null items list counts as zero, so the log line is skipped.
        val tableSchemesCount = response?.items?.size ?: 0
        if (tableSchemesCount > 0) {
            service.log.warn("Синхронизировано схем столов: ${response?.items?.size}")
        }
    }
}
