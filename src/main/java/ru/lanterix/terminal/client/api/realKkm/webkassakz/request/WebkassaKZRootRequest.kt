/*
 * Generic envelope in which Jackson writes the token as Token and the payload T as Data.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonProperty

data class WebkassaKZRootRequest<T>(
    @JsonProperty("Token")
    val token: String,
    @JsonProperty("Data")
    val data: T,
)
