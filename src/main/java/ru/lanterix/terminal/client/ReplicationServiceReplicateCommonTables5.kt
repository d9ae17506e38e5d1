/*
 * Success callback for the fixed discounts sync that logs a warning with the number of discount
 * items received.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DiscountsResponse

private class ReplicationServiceReplicateCommonTables5(private val service: ReplicationService) : (DiscountsResponse?) -> Unit {
    override fun invoke(response: DiscountsResponse?) {
        // A null response or a null items list counts as zero and logs nothing; five items log 5.
        val discountsCount = response?.items?.size ?: 0
        if (discountsCount > 0) {
            service.log.warn("Синхронизировано фиксированных скидок: ${response?.items?.size}")
        }
    }
}
