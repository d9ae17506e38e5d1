/*
 * Login credentials that Jackson writes as a JSON object with Login and Password keys.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.request

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginWebkassaKZRequest(
        @JsonProperty("Login")
        val login: String,

        @JsonProperty("Password")
        val password: String
)
