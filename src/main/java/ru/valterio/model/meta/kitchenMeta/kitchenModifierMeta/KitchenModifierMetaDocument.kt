/*
 * Holds one kitchen modifier line as a kotlinx-serializable record: its modifierRefId link, its
 * record type both as text and as a typed value, and its quantity, price, tax and total figures,
 * mostly as strings, exposed through the TotalValuesMeta and OrderElementMeta contracts.
 */
package ru.valterio.model.meta.kitchenMeta.kitchenModifierMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.kitchenMeta.kitchenOrderElementRecordType.KitchenOrderElementRecordType
import ru.valterio.model.meta.orderElementMeta.OrderElementMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * Fields with defaults may be missing from serialized input and then decode as null. The four
 * nullable totals are var, so they can be filled in after construction, while every other field is
 * fixed once built.
 */
@Serializable
data class KitchenModifierMetaDocument(
    val modifierRefId: String,
    val kitchenOrderElementRecordTypeText: String?,
    val recordType: KitchenOrderElementRecordType?,
    override val orderElementQuantity: String,
    override val orderElementName: String,
    override val orderElementPrice: String,
    override val orderElementTaxRate: String?,
    override val orderElementTaxValue: String? = null,
    override val orderElementCategoryName: String?,
    override val orderElementAverageCookingTime: Int,
    override val orderElementUnit: String?,
    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String? = null,
    override var nullableDiscount: String? = null,
    override var nullableCharge: String? = null,
    override var nullableTaxCharge: String? = null,
    override val total: String,
) : TotalValuesMeta, OrderElementMeta
