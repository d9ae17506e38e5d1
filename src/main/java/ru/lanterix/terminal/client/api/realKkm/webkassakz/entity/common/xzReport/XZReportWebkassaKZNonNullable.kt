/*
 * Holds one set of non-nullable running totals for the Sell, Buy, ReturnSell and ReturnBuy
 * operation kinds, each read as an exact decimal.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.xzReport

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class XZReportWebkassaKZNonNullable(
    @JsonProperty("Sell") val sell: BigDecimal,
    @JsonProperty("Buy") val buy: BigDecimal,
    @JsonProperty("ReturnSell") val returnSell: BigDecimal,
    @JsonProperty("ReturnBuy") val returnBuy: BigDecimal
)
