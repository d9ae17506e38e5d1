/*
 * Kotlinx-serializable wrapper holding an optional expected string, null when absent.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable

@Serializable
data class TemplateRowConditionArgExpectedEntity(
    val value: String? = null,
)
