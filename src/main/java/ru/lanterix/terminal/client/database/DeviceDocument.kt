/*
 * Common shape for device documents: a string id, a device id, an optional shift and a deleted
 * flag.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.TerminalDeviceShift

abstract class DeviceDocument {
    abstract val id: String
    abstract val shift: TerminalDeviceShift?
    abstract val deviceId: String
    abstract val deleted: Boolean
}
