/*
 * Receipt printing options: printer settings are required, while contact, times and document
 * number may be null.
 */
package ru.lanterix.terminal.orders

import java.time.LocalDateTime

import ru.lanterix.terminal.common.PrinterSettings

class ReceiptSetting(
    val customerContactValue: String?,
    val printerSettings: PrinterSettings,
    val time: LocalDateTime? = null,
    val timeUTC: LocalDateTime? = null,
    val documentNumber: Int? = null
)
