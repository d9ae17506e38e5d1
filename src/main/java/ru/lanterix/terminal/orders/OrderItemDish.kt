/*
 * Describes a dish line in an order, with its tax, paths, selling type and codes, and works out
 * the dish's GTIN from them.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal

import ru.lanterix.terminal.common.NomenclatureItemSellingType

data class OrderItemDish(
    val taxValue: BigDecimal?,
    val paths: List<Int> = emptyList(),
    val tagPaths: List<Int> = emptyList(),
    val tagId: Int? = null,
    val sellingType: NomenclatureItemSellingType?,
    val barCode: String? = null,
    val unitWeight: BigDecimal? = null,
    val gtin: String? = null,
    override val id: Int,
    override var name: String,
    override var price: BigDecimal?,
    override val minPrice: BigDecimal?,
    override val excludeDiscount: Boolean = false,
    override val excludeMarkup: Boolean = false) : OrderItemProduct {

    /**
     * A set gtin is always returned first. Otherwise the barcode is used only for the two
     * excise-marking GTIN selling types. For example, a barcode with a null sellingType gives
     * null.
     */
    fun businessGTIN(): String? {
        if (gtin != null) return gtin

        if (barCode != null) {
            if (sellingType == NomenclatureItemSellingType.EXCISEMARKINGGTIN || sellingType == NomenclatureItemSellingType.EXCISEMARKINGGTINIMPART) {
                return barCode
            }
        }

        return null
    }
}
