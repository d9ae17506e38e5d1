/*
 * Holds one order item as a kotlinx-serializable data class, combining item fields such as
 * comments, modifiers and sent-to-assembler markers with the total and order-element values it
 * implements from TotalValuesMeta and OrderElementMeta, with money amounts, prices and quantities
 * kept as strings.
 */
package ru.valterio.model.meta.assemblerMeta.assemblerOrderItemMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.assemblerMeta.assemblerModifierMeta.AssemblerModifierMetaDocument
import ru.valterio.model.meta.kitchenMeta.kitchenOrderElementRecordType.KitchenOrderElementRecordType
import ru.valterio.model.meta.orderElementMeta.OrderElementMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * When decoding, only orderItemSentToAssembler, nullableDiscount and orderElementTaxValue may be
 * absent, defaulting to null; nullableSum, nullableCharge, nullableTaxCharge and recordType must
 * be present even when null. The four nullable total properties are var, so they can change after
 * construction.
 */
@Serializable
data class AssemblerOrderItemMetaDocument(
    val guid: String,
    val productRefId: String,
    val orderItemComment: String,
    val guestComment: String,
    val alreadySentToAssembler: Int,
    val modifiers: List<AssemblerModifierMetaDocument>,
    val kitchenOrderElementRecordTypeText: String,
    val orderItemSentToAssembler: String? = null,
    // TotalValues
    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String?,
    override var nullableDiscount: String? = null,
    override var nullableCharge: String?,
    override var nullableTaxCharge: String?,
    override val total: String,
    // OrderElement
    val recordType: KitchenOrderElementRecordType?,
    override val orderElementName: String,
    override val orderElementPrice: String,
    override val orderElementQuantity: String,
    override val orderElementTaxRate: String,
    override val orderElementTaxValue: String? = null,
    override val orderElementCategoryName: String,
    override val orderElementAverageCookingTime: Int,
    override val orderElementUnit: String
) : TotalValuesMeta, OrderElementMeta
