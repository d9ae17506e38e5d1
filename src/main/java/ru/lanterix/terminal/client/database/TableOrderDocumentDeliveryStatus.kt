/*
 * Three delivery states, which Jackson serializes as the lowercase strings that value also holds.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonProperty

enum class TableOrderDocumentDeliveryStatus(val value: String) {
    @JsonProperty("new") NEW("new"),
    @JsonProperty("delivering") DELIVERING("delivering"),
    @JsonProperty("done") DONE("done")
}
