/*
 * Holds one nomenclature entry that Jackson builds when the JSON "type" is "Modifier", adding a
 * required price, an optional minPrice and three Boolean flags to the shared base fields.
 */
package ru.lanterix.terminal.client.api.nomenclature.models

import java.math.BigDecimal

data class ModifierItemClient(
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
        val withDish: Boolean,
        val minPrice: BigDecimal?,
        val excludeDiscount: Boolean,
        val excludeMarkup: Boolean
) : NomenclatureItemClient()
