/*
 * Serializable description of an image placed in a template row. Construction checks that the
 * offset and scale are never negative.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.HorizontalPositionType
import ru.valterio.util.getLogger

@Serializable
data class TemplateRowImageEntity(
    val imageName: String,
    val horizontalOffset: Int = 0,
    val alignment: HorizontalPositionType=HorizontalPositionType.left,
    val scale:Double = 1.0
) {
    init {
        // Log the problem and fail with IllegalArgumentException
        require(horizontalOffset >= 0) {
            getLogger().error("in ${this} horizontalOffset must be equals 0 or more than 0")
        }
        // Zero scale passes this check; only values below 0, such as -0.5, are rejected.
        require(scale >= 0) {
            getLogger().error("in ${this} scale must be equals 0 or more than 0")
        }
    }
}
