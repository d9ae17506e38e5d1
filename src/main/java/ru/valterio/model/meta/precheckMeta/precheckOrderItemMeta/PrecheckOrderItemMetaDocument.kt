/*
 * Models one order item line of a precheck as a serializable record that holds its element details
 * and amounts as strings, its modifier documents and a free-text comment. It implements both
 * TotalValuesMeta and OrderElementMeta, so code typed against either interface can read it.
 */
package ru.valterio.model.meta.precheckMeta.precheckOrderItemMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.kitchenMeta.kitchenModifierMeta.PrecheckModifierMetaDocument
import ru.valterio.model.meta.orderElementMeta.OrderElementMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * Only the four nullable* properties are var, so they can be set after construction; those four
 * and orderElementTaxValue default to null and may be left out when decoding.
 */
@Serializable
data class PrecheckOrderItemMetaDocument(
    override val orderElementName: String?,
    override val orderElementPrice: String?,
    override val orderElementQuantity: String?,
    override val orderElementTaxRate: String?,
    override val orderElementTaxValue: String? = null,
    override val orderElementCategoryName: String?,
    override val orderElementAverageCookingTime: Int?,
    override val orderElementUnit: String?,
    val modifiers: List<PrecheckModifierMetaDocument>,
    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String? = null,
    override var nullableDiscount: String? = null,
    override var nullableCharge: String? = null,
    override var nullableTaxCharge: String? = null,
    override val total: String,
    // комментарий к блюду
    val orderItemComment: String?
) : TotalValuesMeta, OrderElementMeta
