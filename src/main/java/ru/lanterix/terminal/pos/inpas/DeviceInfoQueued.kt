/*
 * Supplies a fixed log message for a device-info request waiting its turn.
 */
package ru.lanterix.terminal.pos.inpas

internal object DeviceInfoQueued : () -> String {
    override fun invoke() = "deviceInfo() in queue"
}
