/*
 * Success callback for the menu sync that logs a warning with the number of menus received.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.MenuResponseList

private class ReplicationServiceReplicateCommonTables38(private val service: ReplicationService) : (MenuResponseList?) -> Unit {
    override fun invoke(response: MenuResponseList?) {
        // A null response or a null list gives zero and skips the log; for example, three menus
        // log 3.
        val menuesCount = response?.menuResponseList?.size ?: 0
        if (menuesCount > 0) {
            service.log.warn("Синхронизировано меню: ${response?.menuResponseList?.size}")
        }
    }
}
