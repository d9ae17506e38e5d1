/*
 * Bundles the printer, auto-paste contact, preorder and courier print settings into one response
 * object.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.AutoPasteContactSetting
import ru.lanterix.terminal.common.PrinterSettings

class ApplicationSettingsResponse(
    val orderPrinterSetting: PrinterSettings,
    val autoPasteContactSetting: AutoPasteContactSetting,
    val preorderSetting: PrintSettingClient,
    val courierSetting: PrintSettingClient
)
