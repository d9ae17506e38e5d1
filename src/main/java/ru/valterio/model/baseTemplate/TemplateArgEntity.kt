/*
 * Holds one template argument's serializable alignment and metadata settings.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.TemplateMetaEntity

/**
 * When a field is missing from decoded input, alignment becomes null and meta becomes
 * TemplateMetaEntity.variable.
 */
@Serializable
data class TemplateArgEntity(
    val alignment: TemplateAlignmentEntity? = null,
    val meta: TemplateMetaEntity =
        TemplateMetaEntity.variable
)
