/*
 * Request payload for returning an order: the guest indexes, plus an optional comment, customer
 * contact and printer settings.
 */
package ru.lanterix.terminal.orders

import ru.lanterix.terminal.common.PrinterSettings

data class ReturnOrderRequest(
    val comment: String? = null,
    val customerContactValue: String?,
    val printerSettings: PrinterSettings?,
    val guestIdxes: List<Int>
)
