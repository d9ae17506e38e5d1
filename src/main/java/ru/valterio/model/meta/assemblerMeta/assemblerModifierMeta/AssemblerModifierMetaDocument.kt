/*
 * Holds one modifier of an assembled order as a serializable record: a reference id, an optional
 * kitchen record type, and amounts stored as strings, exposed through the TotalValuesMeta and
 * OrderElementMeta interfaces.
 */
package ru.valterio.model.meta.assemblerMeta.assemblerModifierMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.kitchenMeta.kitchenOrderElementRecordType.KitchenOrderElementRecordType
import ru.valterio.model.meta.orderElementMeta.OrderElementMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * kotlinx.serialization generates the serializer, and orderElementTaxValue may be missing from
 * input because it defaults to null. The four nullable fields are vars and can change after
 * construction, which also changes equals and hashCode.
 */
@Serializable
data class AssemblerModifierMetaDocument(
    val modifierRefId: String,
    val kitchenOrderElementRecordTypeText: KitchenOrderElementRecordType?,
    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String?,
    override var nullableDiscount: String?,
    override var nullableCharge: String?,
    override var nullableTaxCharge: String?,
    override val total: String,
    override val orderElementName: String,
    override val orderElementPrice: String,
    override val orderElementQuantity: String,
    override val orderElementTaxRate: String,
    override val orderElementTaxValue: String? = null,
    override val orderElementCategoryName: String,
    override val orderElementAverageCookingTime: Int,
    override val orderElementUnit: String
) : TotalValuesMeta, OrderElementMeta
