/*
 * Holds one dish entry. Nine properties override ones declared by NomenclatureItemClient, and the
 * rest add price, organization, cooking and sale place ids, selling type, tax, minimum price,
 * discount and markup exclusions, and barcode fields.
 */
package ru.lanterix.terminal.client.api.nomenclature.models

import java.math.BigDecimal
import ru.lanterix.terminal.common.NomenclatureItemSellingType

/**
 * Data class equality uses BigDecimal.equals, which counts scale, so prices of 1.0 and 1.00 give
 * unequal items; unitWeight and gtin default to null, so callers may omit them.
 */
data class DishItemClient(
        override val id: Int,
        override val name: String,
        override val parentId: Int?,
        override val deleted: Boolean,
        override val orderIndex: Int,
        override val paths: List<Int>,
        override val tagPaths: List<Int>,
        override val prevId: Int?,
        override val tagId: Int?,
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
        val unitWeight: BigDecimal? = null,
        val gtin: String? = null
): NomenclatureItemClient()
