/*
 * Jackson request body for a cash operation; @JsonProperty fixes the capitalized JSON keys that
 * the service expects.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * Sum is a BigDecimal, so amounts keep their exact decimal digits.
 */
data class MoneyOperationWebkassaKZRequest(
    @JsonProperty("CashboxUniqueNumber")
    val cashboxUniqueNumber: String,
    @JsonProperty("Sum")
    val sum: BigDecimal,
    @JsonProperty("OperationType")
    val operationType: MoneyOperationWebkassaKZRequestOperationType,
    @JsonProperty("ExternalCheckNumber")
    val externalCheckNumber: String,
)
