/*
 * One item line of a check, written as JSON under capitalized keys such as Count and PositionName.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.position

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * TaxPercent, Discount, Markup and Mark are nullable while the rest are not, and UnitCode is
 * written as its enum's integer code.
 */
data class CheckWebkassaKZPosition(
    @JsonProperty("Count") val count: BigDecimal,
    @JsonProperty("Price") val price: BigDecimal,
    @JsonProperty("TaxPercent") val taxPercent: Int?,
    @JsonProperty("Tax") val tax: BigDecimal,
    @JsonProperty("TaxType") val taxType: Int,
    @JsonProperty("PositionName") val positionName: String,
    @JsonProperty("Discount") val discount: BigDecimal?,
    @JsonProperty("Markup") val markup: BigDecimal?,
    @JsonProperty("UnitCode") val unitCode: CheckWebkassaKZPositionUnitCode,
    @JsonProperty("Mark") val mark: String?
)
