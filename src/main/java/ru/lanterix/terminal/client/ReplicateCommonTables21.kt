/*
 * Logs at warn level, through the service's logger, how many virtual POS terminals were
 * synchronized; a null response, null item list or empty list logs nothing.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.VirtualDevicesResponse

class ReplicateCommonTables21(private val service: ReplicationService) : (VirtualDevicesResponse?) -> Unit {

    override fun invoke(response: VirtualDevicesResponse?) {
        if ((response?.items?.size ?: 0) > 0) {
            service.log.warn("Синхронизировано виртуальных ПОС терминалов: ${response?.items?.size}")
        }
    }
}
