/*
 * Holds a geocoding result: exact decimal coordinates, country, city, street and house, the source
 * that produced it, and an offset timestamp.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.time.OffsetDateTime

data class TableOrderDocumentDeliveryAddressGeocoding(
        val datasource: TableOrderDocumentDeliveryAddressGeocodingDatasource,
        val longitude: BigDecimal,
        val latitude: BigDecimal,
        val country: String,
        val countrycode: String,
        val city: String,
        val street: String,
        val house: String,
        val date: OffsetDateTime
)
