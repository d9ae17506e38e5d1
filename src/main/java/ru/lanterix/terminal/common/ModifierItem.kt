/*
 * Holds one modifier: the shared nomenclature fields plus its prices, a with-dish flag and
 * discount and markup exclusion flags.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal

/**
 * As a data class, equality covers every property, and BigDecimal equality also compares scale.
 */
data class ModifierItem(
        override val id: Int,
        override val refId: String,
        override val previousElementDocId: String?,
        override val name: String,
        override val parentId: Int?,
        override val deleted: Boolean,
        override val franchiseOwn: Boolean,
        override val tags: List<Int>,

        val price: BigDecimal,
        val withDish: Boolean,
        val minPrice: BigDecimal?,
        val excludeDiscount: Boolean,
        val excludeMarkup: Boolean

) : NomenclatureItem()
