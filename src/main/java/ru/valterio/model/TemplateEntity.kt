/*
 * A serializable template made of an ordered list of row entities.
 */
package ru.valterio.model

import kotlinx.serialization.Serializable
import ru.valterio.model.baseTemplate.TemplateRowEntity

@Serializable
data class TemplateEntity(
    val rows: List<TemplateRowEntity>
)
