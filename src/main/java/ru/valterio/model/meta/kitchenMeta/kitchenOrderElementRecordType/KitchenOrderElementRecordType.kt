/*
 * Serializable record type made of two required strings, a display text and a symbol.
 */
package ru.valterio.model.meta.kitchenMeta.kitchenOrderElementRecordType

import kotlinx.serialization.Serializable

@Serializable
data class KitchenOrderElementRecordType (
    val kitchenOrderElementRecordTypeText: String,
    val kitchenOrderElementRecordTypeSymbol: String,
)
