/*
 * Logs at warn level, through the service's logger, how many online interfaces were synchronized;
 * a null response, null item list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OnlineInterfaceResponse

class ReplicateCommonTables31(private val service: ReplicationService) : (OnlineInterfaceResponse?) -> Unit {

    override fun invoke(response: OnlineInterfaceResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано онлайн интерфейсов: ${response?.items?.size}")
        }
    }
}
