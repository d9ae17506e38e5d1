/*
 * Supplies a fixed log message saying a device-info request is under way.
 */
package ru.lanterix.terminal.pos.inpas

internal object DeviceInfoInProgress : () -> String {
    override fun invoke() = "deviceInfo in progress"
}
