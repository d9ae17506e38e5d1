/*
 * Serializable account record with a required name and optional availability, type and credit
 * text.
 */
package ru.valterio.model.meta.accountMeta

import kotlinx.serialization.Serializable

/**
 * Fields other than accountName default to null when omitted.
 */
@Serializable
data class AccountMetaDocument(
    val accountName: String,
    val accountAvailable: String? = null,
    val accountType: String? = null,
    val accountCredit: String? = null
)
