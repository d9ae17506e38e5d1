package ru.lanterix.terminal.orders

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * @param sum сумма чека
 * @param dateTime время чека
 * @param printTextBlock текст чека
 */
data class OrderReceipt(
        val sum: BigDecimal,
        val dateTime: LocalDateTime,
        var printTextBlock: List<String>? = null
)
