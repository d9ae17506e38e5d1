/*
 * Lists geocoding sources; Jackson reads and writes each constant as its annotated lowercase
 * string.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonProperty

enum class TableOrderDocumentDeliveryAddressGeocodingDatasource(val value: String) {
    @JsonProperty("osm") OSM("osm"),
    @JsonProperty("yandex") YANDEX("yandex")
}
