/*
 * Serializable pair of strings holding a contact method and its type.
 */
package ru.valterio.model.meta.contactMethodMeta

import kotlinx.serialization.Serializable

@Serializable
data class ContactMethodMetaDocument(
    val contactMethodType: String,
    val contactMethod: String
)
