/*
 * Describes one text row as kotlinx-serializable data: optional columns and padding plus style
 * flags, all with defaults, so omitted properties still decode.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable

/**
 * Flags are nullable and default to false, so an explicit null stays distinct from an omitted
 * value.
 */
@Serializable
data class TemplateRowTextEntity(
    val columns: List<TemplateRowTextColumnEntity>? = null,
    val isBold: Boolean? = false,
    val isDoubleHeight: Boolean? = false,
    val isDoubleWidth: Boolean? = false,
    val isInverted: Boolean? = false,
    val isItalic: Boolean? = false,
    val isUnderline: Boolean? = false,
    val isFixedWidth: Boolean? = false,
    val padding: TemplateRowTextPaddingEntity? = null
)
