/*
 * Holds serializable multiline settings: an optional max, null by default, and a wrap mode
 * defaulting to "word".
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable

@Serializable
data class TemplateRowTextColumnMultilineEntity(
    val max: Int? = null,
    val wrap: String? = "word"
) {}
