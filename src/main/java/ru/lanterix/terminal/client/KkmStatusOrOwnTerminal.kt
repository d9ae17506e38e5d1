/*
 * Filter predicate that keeps an item whose status is NEW or whose terminalId equals the
 * terminalId in the service's applicationState.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.VirtualDeviceItem

class KkmStatusOrOwnTerminal(
    private val service: ReplicationService,
) : (VirtualDeviceItem) -> Boolean {

    override fun invoke(arg: VirtualDeviceItem): Boolean =
        arg.status in listOf(DeviceStatus.NEW) || arg.terminalId == service.applicationState.terminalId
}
