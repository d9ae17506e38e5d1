/*
 * Request body changing a device's name, enabled flag and printer settings.
 */
package ru.lanterix.terminal.common

data class ModifyDeviceRequest(
        val name: String?,
        val enabled: Boolean,
        var printSetting: PrinterSettings?,
        var printerDeviceId: String?
)
