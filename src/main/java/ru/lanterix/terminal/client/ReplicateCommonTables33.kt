/*
 * Logs at warn level, through the service's logger, how many stop lists were synchronized; a null
 * response, null item list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.SoldoutListResponse

class ReplicateCommonTables33(private val service: ReplicationService) : (SoldoutListResponse?) -> Unit {

    override fun invoke(response: SoldoutListResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано стоп листов: ${response?.items?.size}")
        }
    }
}
