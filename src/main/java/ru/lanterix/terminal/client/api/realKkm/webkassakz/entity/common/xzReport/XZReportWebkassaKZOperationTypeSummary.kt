/*
 * Carries one operation-type block of a report summary, read by Jackson from capitalized JSON
 * keys. Per-payment-type totals arrive as a nested list, money figures as BigDecimal, and the
 * operation count as a Long.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class XZReportWebkassaKZOperationTypeSummary(
        @JsonProperty("PaymentsByTypesApiModel")
        val payments: List<XZReportWebkassaKZOperationTypeSummaryPayment>,

        @JsonProperty("Discount")
        val discount: BigDecimal,

        @JsonProperty("Markup")
        val markup: BigDecimal,

        @JsonProperty("Taken")
        val taken: BigDecimal,

        @JsonProperty("Change")
        val change: BigDecimal,

        @JsonProperty("Count")
        val count: Long,

        @JsonProperty("VAT")
        val vat: BigDecimal
)
