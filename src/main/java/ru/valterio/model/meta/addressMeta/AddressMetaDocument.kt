/*
 * Record of address details, encoded and decoded with kotlinx.serialization.
 */
package ru.valterio.model.meta.addressMeta

import kotlinx.serialization.Serializable

/**
 * Every field is nullable but none has a default value.
 */
@Serializable
data class AddressMetaDocument(val office: String?, val floor: String?, val entrance: String?, val type: String?,
                               val customerComment: String?, val doorcode: String?, val address: String?)
