/*
 * Generic response envelope in which Errors is nullable and Data holds the payload of type T.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.response

import com.fasterxml.jackson.annotation.JsonProperty

data class WebkassaKZRootResponse<T>(
    @JsonProperty("Errors")
    val errors: List<ErrorWebkassaKZRootResponse>?,
    @JsonProperty("Data")
    val data: T,
)
