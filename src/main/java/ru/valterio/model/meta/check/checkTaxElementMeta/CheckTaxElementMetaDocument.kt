/*
 * Holds one serializable tax entry, a rate and a sum, both kept as strings.
 */
package ru.valterio.model.meta.check.checkTaxElementMeta

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding accepts input missing either.
 */
@Serializable
data class CheckTaxElementMetaDocument(
    /** Ставка налога */
    val taxRate:String? = null,
    /** Сумма налога */
    val taxSum:String? = null
)
