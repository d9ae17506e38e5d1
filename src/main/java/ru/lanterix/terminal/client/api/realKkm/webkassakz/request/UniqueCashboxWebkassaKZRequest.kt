/*
 * Request body that carries only the cashbox number, under the key CashboxUniqueNumber.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UniqueCashboxWebkassaKZRequest(
    @JsonProperty("CashboxUniqueNumber")
    val cashboxUniqueNumber: String,
)
