/*
 * Serializable record tying one cooking place's id, title and index to an optional customer and
 * guest list.
 */
package ru.valterio.model.meta.assemblerMeta.assemblerCookingPlaceMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.assemblerMeta.assemblerGuestMeta.AssemblerGuestMetaDocument
import ru.valterio.model.meta.customerMeta.CustomerMetaDocument

/**
 * When decoding, a missing customer or guests field becomes null; the other three fields must be
 * present.
 */
@Serializable
data class AssemblerCookingPlaceMetaDocument(
    val cookingPlaceDocId: String,
    val customer: CustomerMetaDocument? = null,
    val guests: List<AssemblerGuestMetaDocument>? = null,
    val zeroBasedIndex: Int,
    val cookingPlaceTitle: String,
)
