/*
 * Logs at warn level, through the service's logger, how many cooking places were synchronized; a
 * null response, null item list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.CookingPlaceItemResponse

class ReplicateCommonTables29(private val service: ReplicationService) : (CookingPlaceItemResponse?) -> Unit {

    override fun invoke(response: CookingPlaceItemResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано мест приготовления: ${response?.items?.size}")
        }
    }
}
