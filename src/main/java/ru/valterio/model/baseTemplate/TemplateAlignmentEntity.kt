/*
 * Serializable pair of alignment bounds; either may be missing and then defaults to null.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable

@Serializable
data class TemplateAlignmentEntity(
    val max: TemplateAlignmentMaxEntity? = null,
    val min: TemplateAlignmentMinEntity? = null
)
