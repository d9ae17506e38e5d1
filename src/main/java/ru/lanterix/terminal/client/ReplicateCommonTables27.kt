/*
 * Logs at warn level, through the service's logger, how many payment types were synchronized; a
 * null response, null item list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.PaymentTypesResponse

class ReplicateCommonTables27(private val service: ReplicationService) : (PaymentTypesResponse?) -> Unit {

    override fun invoke(response: PaymentTypesResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано типов оплат: ${response?.items?.size}")
        }
    }
}
