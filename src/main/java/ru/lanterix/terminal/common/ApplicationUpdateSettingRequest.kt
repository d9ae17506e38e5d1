/*
 * A request carrying printer settings and an optional, nullable device id.
 */
package ru.lanterix.terminal.common

class ApplicationUpdateSettingRequest (
    val printerSetting: PrinterSettings,
    val deviceId: String?
)
