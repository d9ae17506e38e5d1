/*
 * Holds an X or Z shift report read from JSON whose keys are PascalCase names bound through
 * @JsonProperty. The three timestamps use the pattern dd.MM.yyyy HH:mm:ss, so an ISO string would
 * fail to parse. CloseOn is the only nullable field, so only it may be absent or null.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * The four per-operation summaries share one type, one for each operation kind. The start and end
 * pairs of non-nullable totals let a caller compare the running sums before and after the shift.
 */
data class XZReportWebkassaKZ(
    @JsonProperty("ReportNumber") val reportNumber: Long,
    @JsonProperty("TaxPayerName") val taxPayerName: String,
    @JsonProperty("TaxPayerIN") val taxPayerIN: String,
    @JsonProperty("TaxPayerVAT") val taxPayerVAT: Boolean,
    @JsonFormat(pattern = "dd.MM.yyyy HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("StartOn") val startOn: LocalDateTime,
    @JsonFormat(pattern = "dd.MM.yyyy HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("ReportOn") val reportOn: LocalDateTime,
    @JsonFormat(pattern = "dd.MM.yyyy HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty("CloseOn") val closeOn: LocalDateTime?,
    @JsonProperty("ShiftNumber") val shiftNumber: Long,
    @JsonProperty("DocumentCount") val documentCount: Long,
    @JsonProperty("PutMoneySum") val putMoneySum: BigDecimal,
    @JsonProperty("TakeMoneySum") val takeMoneySum: BigDecimal,
    @JsonProperty("SumInCashbox") val sumInCashbox: BigDecimal,
    @JsonProperty("Sell") val sell: XZReportWebkassaKZOperationTypeSummary,
    @JsonProperty("Buy") val buy: XZReportWebkassaKZOperationTypeSummary,
    @JsonProperty("ReturnSell") val returnSell: XZReportWebkassaKZOperationTypeSummary,
    @JsonProperty("ReturnBuy") val returnBuy: XZReportWebkassaKZOperationTypeSummary,
    @JsonProperty("StartNonNullable") val startNonNullable: XZReportWebkassaKZNonNullable,
    @JsonProperty("EndNonNullable") val endNonNullable: XZReportWebkassaKZNonNullable,
)
