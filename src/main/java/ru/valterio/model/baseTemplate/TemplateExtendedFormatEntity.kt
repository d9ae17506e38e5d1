/*
 * Serializable format description that pairs a list of format strings with an optional margin.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable

/**
 * formatArray has no default, so decoding fails without it, while margin may be omitted.
 */
@Serializable
data class TemplateExtendedFormatEntity(
    var formatArray: List<String>,
    val margin: TemplateExtendedFormatMarginEntity? = null
)
