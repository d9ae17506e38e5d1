/*
 * Logs at warn level, through the service's logger, how many dish-to-modifier links were
 * synchronized; a null response, null item list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.ModifierLinksResponse

class ReplicateCommonTables3(private val service: ReplicationService) : (ModifierLinksResponse?) -> Unit {

    override fun invoke(response: ModifierLinksResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано связок блюд с модификаторами: ${response?.items?.size}")
        }
    }
}
