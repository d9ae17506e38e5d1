/*
 * Logs at warn level, through the service's logger, how many users were synchronized; a null
 * response, null item list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.TerminalUsersResponse

class ReplicateCommonTables25(private val service: ReplicationService) : (TerminalUsersResponse?) -> Unit {

    override fun invoke(response: TerminalUsersResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано пользователей: ${response?.items?.size}")
        }
    }
}
