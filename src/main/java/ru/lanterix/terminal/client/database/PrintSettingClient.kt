/*
 * Pairs printer settings with an optional device id.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.PrinterSettings

class PrintSettingClient(
    val printSetting: PrinterSettings,
    val deviceId: String?,
)
