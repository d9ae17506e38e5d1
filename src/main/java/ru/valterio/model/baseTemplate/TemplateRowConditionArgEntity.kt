/*
 * Kotlinx-serializable row-condition argument: meta must always be supplied, while alignment and
 * expected default to null and negative to false when omitted.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.TemplateMetaEntity

@Serializable
data class TemplateRowConditionArgEntity(
    val alignment: TemplateAlignmentEntity? = null,
    val expected: TemplateRowConditionArgExpectedEntity? = null,
    val meta: TemplateMetaEntity,
    val negative: Boolean = false,
)
