/*
 * Success callback for the scheduled discounts sync that logs a warning with the number of
 * scheduled items received.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DiscountsScheduledResponse

private class ReplicationServiceReplicateCommonTables9(private val service: ReplicationService) : (DiscountsScheduledResponse?) -> Unit {
    override fun invoke(response: DiscountsScheduledResponse?) {
        // A null response or a null items list gives zero and skips the log; two items log 2.
        val discountsCount = response?.items?.size ?: 0
        if (discountsCount > 0) {
            service.log.warn("Синхронизировано по расписанию скидок: ${response?.items?.size}")
        }
    }
}
