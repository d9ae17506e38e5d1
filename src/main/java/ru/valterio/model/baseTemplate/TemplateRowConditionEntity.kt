/*
 * Serializable condition for a template row: an optional argument list combined by a
 * ConditionType, which defaults to or.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.ConditionType

@Serializable
data class TemplateRowConditionEntity(
    val args:List<TemplateRowConditionArgEntity>?=null,
    val type: ConditionType=ConditionType.or
)
