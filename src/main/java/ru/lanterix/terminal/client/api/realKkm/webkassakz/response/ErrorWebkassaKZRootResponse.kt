/*
 * A single error entry, read from the JSON keys Code and Text.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ErrorWebkassaKZRootResponse(
    @JsonProperty("Code")
    val code: Int,
    @JsonProperty("Text")
    val text: String,
)
