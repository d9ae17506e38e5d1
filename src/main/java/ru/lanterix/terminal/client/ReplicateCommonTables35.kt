/*
 * Logs at warn level, through the service's logger, how many currencies were synchronized; a null
 * response, null list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.CurrencyResponse

class ReplicateCommonTables35(private val service: ReplicationService) : (CurrencyResponse?) -> Unit {

    override fun invoke(response: CurrencyResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано валют: ${response?.items?.size}")
        }
    }
}
