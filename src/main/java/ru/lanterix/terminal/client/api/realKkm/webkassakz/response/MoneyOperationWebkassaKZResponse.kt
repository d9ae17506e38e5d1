/*
 * Response payload of a cash operation, read by Jackson from capitalized keys, with the cashbox
 * data nested inside it.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.response

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal
import java.time.LocalDateTime

import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.cashbox.CashboxWebkassaKZ

/**
 * DateTime must be a string in day.month.year hour:minute:second form, with hours on a 24-hour
 * clock; any other layout fails to parse into LocalDateTime.
 */
data class MoneyOperationWebkassaKZResponse(
    @JsonProperty("Sum")
    val sum: BigDecimal,
    @JsonProperty("DateTime")
    @JsonFormat(pattern = "dd.MM.yyyy HH:mm:ss", shape = JsonFormat.Shape.STRING)
    val dateTime: LocalDateTime,
    @JsonProperty("OfflineMode")
    val offlineMode: Boolean,
    @JsonProperty("Cashbox")
    val cashbox: CashboxWebkassaKZ,
)
