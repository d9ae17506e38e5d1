/*
 * Holds one geocoded location: required BigDecimal coordinates and timestamp, with nullable data
 * source and address parts.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal
import java.time.OffsetDateTime

data class GeocodingItem(
    val datasource: String?,
    val longitude: BigDecimal,
    val latitude: BigDecimal,
    val country: String?,
    val countrycode: String?,
    val city: String?,
    val street: String?,
    val house: String?,
    val date: OffsetDateTime
)
