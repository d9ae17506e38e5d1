/*
 * Lists the two account states, which Jackson reads and writes as the lowercase names shown.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import com.fasterxml.jackson.annotation.JsonProperty

enum class ExternalAccountState {
    @JsonProperty("open") OPEN,
    @JsonProperty("closed") CLOSED
}
