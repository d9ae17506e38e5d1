package ru.lanterix.terminal.client.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds one status string, mapped to the JSON field "status".
 */
data class LoginResponse(
  @JsonProperty("status")
  val status: String
)
