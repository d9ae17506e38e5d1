package ru.lanterix.terminal.client.api.realKkm.atol

import java.time.LocalDateTime

import ru.lanterix.terminal.client.extensions.toUTC
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.orders.ReceiptSetting

data class AtolResponse(
    val documentPrinted: Boolean,
    val documentClosed: Boolean,
    val customerContactValue: String?,
    val printerSettings: PrinterSettings = PrinterSettings.NOT_USE,
    val time: LocalDateTime? = null,
    val documentNumber: Int? = null,
) {
    /**
     * A null time leaves both time and timeUTC null. Otherwise timeUTC is derived from that
     * same local time.
     */
    fun toReceiptSetting() = ReceiptSetting(
        customerContactValue = customerContactValue,
        printerSettings = printerSettings,
        time = time,
        timeUTC = time?.toUTC(),
        documentNumber = documentNumber,
    )
}
