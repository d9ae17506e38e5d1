/*
 * Success callback for the fixed mark-ups sync, which reads a DiscountsResponse and logs how many
 * mark-up items arrived.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DiscountsResponse

private class ReplicationServiceReplicateCommonTables7(private val service: ReplicationService) : (DiscountsResponse?) -> Unit {
    override fun invoke(response: DiscountsResponse?) {
        // A null response or a null items list counts as zero, so the log line is skipped.
        val mark_ups_count = response?.items?.size ?: 0
        if (mark_ups_count > 0) {
            service.log.warn("Синхронизировано фиксированных надбавок: ${response?.items?.size}")
        }
    }
}
