package ru.lanterix.terminal.client.api.realKkm.webkassakz.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The session token that /api/Login gives; later requests carry it.
 */
data class LoginWebkassaKZResponse(
    @JsonProperty("Token")
    val token: String,
)
