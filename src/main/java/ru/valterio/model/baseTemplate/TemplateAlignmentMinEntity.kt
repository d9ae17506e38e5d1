package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.HorizontalPositionType
import ru.valterio.util.logger

@Serializable
data class TemplateAlignmentMinEntity(
    /**
     * Index at [padString] where [padString] must be
     * attached horizontally to [stringAlignment].
     */
    val padIndex: Int = 0,

    /**
     * String which is used to align only to the right or only to the left.
     */
    val padString: String = " ",

    /**
     * Horizontal alignment of the string when it is padded.
     */
    val stringAlignment: HorizontalPositionType = HorizontalPositionType.left,

    /**
     * Length limit.
     */
    val value: Int = 0
) {
    /**
     * Runs on deserialized input too; each failed check is logged before IllegalArgumentException.
     */
    init {
        require(padIndex >= 0) { logger.error("in $this ${::padIndex.name} must be non-negative") }
        require(value >= 0) { logger.error("in $this ${::value.name} must be non-negative") }
        // Because padIndex is non-negative, an empty padString always fails; padString "ab" allows
        // padIndex 0 or 1.
        require(padIndex < padString.length) {
            logger.error("in $this ${::padIndex.name} must be less than ${::padString.name}.length")
        }
    }
}
