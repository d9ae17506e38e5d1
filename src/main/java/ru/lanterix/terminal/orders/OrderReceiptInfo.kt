/*
 * Holds a receipt's data as read-only values: the sum with separate cash, card and bonus totals,
 * local and UTC times, a return flag with an optional comment, and optional print lines.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal
import java.time.LocalDateTime

data class OrderReceiptInfo(
        val atolReceiptResponse: ReceiptSetting?,
        val atolReturnResponse: ReceiptSetting?,
        val guestIdxes: List<Int>,
        val sum: BigDecimal,
        val totalCash: BigDecimal,
        val totalCard: BigDecimal,
        val totalBonuses: BigDecimal,
        val dateTime: LocalDateTime,
        val dateTimeUTC: LocalDateTime,
        val returned: Boolean,
        val returnedComment: String?,
        val printTextBlock: List<String>? = null
)
