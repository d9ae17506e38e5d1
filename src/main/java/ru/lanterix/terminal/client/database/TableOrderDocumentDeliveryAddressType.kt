/*
 * Address type tag; Jackson maps each constant to its annotated string, which value repeats.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonProperty

enum class TableOrderDocumentDeliveryAddressType(val value: String) {
    @JsonProperty("locationSummary") LOCATION_SUMMARY("locationSummary"),
    @JsonProperty("fullAddress") FULL_ADDRESS("fullAddress")
}
