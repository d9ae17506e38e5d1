/*
 * Body of a check-registration request. Jackson writes each property under its capitalized key.
 * The operation and rounding enums go out as plain integers through their @JsonValue codes rather
 * than as constant names.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonProperty
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.payment.CheckWebkassaKZPayment
import ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.position.CheckWebkassaKZPosition

data class CheckWebkassaKZRequest(
        @JsonProperty("CashboxUniqueNumber")
        val cashboxUniqueNumber: String,

        @JsonProperty("OperationType")
        val operationType: CheckWebkassaKZRequestOperationType,

        @JsonProperty("Positions")
        val positions: List<CheckWebkassaKZPosition>,

        @JsonProperty("Payments")
        val payments: List<CheckWebkassaKZPayment>,

        @JsonProperty("RoundType")
        val roundType: CheckWebkassaKZRequestRoundType,

        @JsonProperty("ExternalCheckNumber")
        val externalCheckNumber: String,

        @JsonProperty("CustomerEmail")
        val customerEmail: String?,

        @JsonProperty("CustomerPhone")
        val customerPhone: String?
)
