/*
 * Describes one order element, adding its own nullable fields to everything TotalValuesMeta
 * declares.
 */
package ru.valterio.model.meta.orderElementMeta

import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

interface OrderElementMeta : TotalValuesMeta {
    /**
     * All fields here are nullable text, so no number format is enforced, except the cooking time,
     * an Int.
     */
    val orderElementUnit: String?
    val orderElementPrice: String?
    val orderElementQuantity: String?
    val orderElementName: String?
    val orderElementCategoryName: String?
    val orderElementTaxRate: String?
    val orderElementTaxValue: String?
    val orderElementAverageCookingTime: Int?
}
