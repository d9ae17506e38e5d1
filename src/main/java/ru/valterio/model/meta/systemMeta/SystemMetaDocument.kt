/*
 * Serializable data record holding four type strings: original, copy, duplicate and backup.
 */
package ru.valterio.model.meta.systemMeta

import kotlinx.serialization.Serializable

@Serializable
data class SystemMetaDocument(
    val typeOriginal: String,
    val typeCopy: String,
    val typeDuplicate: String,
    val typeBackup: String
)
