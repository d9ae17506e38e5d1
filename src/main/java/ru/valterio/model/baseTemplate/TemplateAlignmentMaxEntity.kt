package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.HorizontalPositionType
import ru.valterio.util.logger

@Serializable
data class TemplateAlignmentMaxEntity(
    /**
     * Horizontal alignment of the window the string is clipped to.
     */
    val clipWindowAlignment: HorizontalPositionType = HorizontalPositionType.left,

    /**
     * Length limit.
     */
    val value: Int = 0
) {
    /**
     * Runs on deserialization too; a negative limit is logged, then throws
     * IllegalArgumentException.
     */
    init {
        require(value >= 0) { logger.error("in $this ${::value.name} must be non-negative") }
    }
}
