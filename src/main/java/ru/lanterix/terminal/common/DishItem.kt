/*
 * Declares an immutable value type that extends NomenclatureItem, overrides the same eight shared
 * properties and adds pricing, placement, tax and identification fields.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal

/**
 * The generated equals compares the BigDecimal fields with BigDecimal.equals, which also checks
 * scale, so prices of 1.0 and 1.00 make two items unequal.
 */
data class DishItem(
    override val id: Int,
    override val refId: String,
    override val previousElementDocId: String?,
    override val name: String,
    override val parentId: Int?,
    override val deleted: Boolean,
    override val franchiseOwn: Boolean,
    override val tags: List<Int>,
    val price: BigDecimal,
    val imageId: Int?,
    val imageUrl: String?,
    val organizationId: Int,
    val cookingPlaceId: Int,
    val salePlaceId: Int,
    val sellingType: NomenclatureItemSellingType?,
    val taxValue: BigDecimal?,
    val minPrice: BigDecimal?,
    val excludeDiscount: Boolean,
    val excludeMarkup: Boolean,
    val cookingTime: Int?,
    val barCode: String?,
    val unitWeight: BigDecimal?,
    val gtin: String?,
    val nomenclatureGuid: String?
) : NomenclatureItem()
