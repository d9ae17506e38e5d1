/*
 * Holds one guest's share of a precheck as a serializable record: an optional index and comment,
 * the guest's order items, and the string money amounts that TotalValuesMeta requires.
 */
package ru.valterio.model.meta.precheckMeta.precheckGuestMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.precheckMeta.precheckOrderItemMeta.PrecheckOrderItemMetaDocument
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * The four nullable amounts default to null and are mutable, so decoding may omit them and callers
 * can set them after construction.
 */
@Serializable
data class PrecheckGuestMetaDocument(
    val guestIndex: Int?,
    val guestComment: String?,
    val orderItems: List<PrecheckOrderItemMetaDocument>,
    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String? = null,
    override var nullableDiscount: String?  = null,
    override var nullableCharge: String? = null,
    override var nullableTaxCharge: String? = null,
    override val total: String
) : TotalValuesMeta
