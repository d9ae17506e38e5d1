/*
 * Request payload for a transaction receipt: required printer settings, an optional customer
 * contact and the selected guest indexes.
 */
package ru.lanterix.terminal.orders

import ru.lanterix.terminal.common.PrinterSettings

class TransactionReceiptRequest(
    val customerContactValue: String?,
    val printerSettings: PrinterSettings,
    val selectedGuestIdxes: List<Int>
)
