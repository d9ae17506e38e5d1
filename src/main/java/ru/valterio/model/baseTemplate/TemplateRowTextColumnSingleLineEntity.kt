/*
 * Holds serializable alignment, font size and filler strings for one single-line text column in a
 * template row.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.HorizontalPositionType

/**
 * Every property has a default, so serialized input may omit any of them.
 */
@Serializable
data class TemplateRowTextColumnSingleLineEntity(
    val alignment: HorizontalPositionType = HorizontalPositionType.left,
    val backgroundCharacter: String = " ",
    val delimeterString: String = " ",
    val fontSize: String = "normal",
    val outlineCharacter: String = "#",
)
