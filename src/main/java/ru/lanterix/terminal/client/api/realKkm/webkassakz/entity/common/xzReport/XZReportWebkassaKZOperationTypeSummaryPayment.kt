/*
 * Holds one entry of the summary's payments list. It gives separate BigDecimal amounts for sell,
 * buy and the two return kinds, each bound to its JSON key.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class XZReportWebkassaKZOperationTypeSummaryPayment(
        @JsonProperty("Sell")
        val sell: BigDecimal,

        @JsonProperty("Buy")
        val buy: BigDecimal,

        @JsonProperty("ReturnSell")
        val returnSell: BigDecimal,

        @JsonProperty("ReturnBuy")
        val returnBuy: BigDecimal
)
