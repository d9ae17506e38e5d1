/*
 * Holds one serializable QR-code row of a template and, on construction, rejects rows lacking both
 * format sources or having a non-positive scale or negative offset.
 */
package ru.valterio.model.baseTemplate

import kotlinx.serialization.Serializable
import ru.valterio.util.HorizontalPositionType
import ru.valterio.util.QRCodeBlockQualityType
import ru.valterio.util.QRCodeBlockType
import ru.valterio.util.logger

@Serializable
data class TemplateRowQRCodeEntity(
    val extendedFormat: TemplateExtendedFormatEntity? = null,
    var format: String? = null,
    var args: List<TemplateArgEntity>? = null,
    var alignment: HorizontalPositionType = HorizontalPositionType.left,
    var type: QRCodeBlockType = QRCodeBlockType.model1,
    var quality: QRCodeBlockQualityType = QRCodeBlockQualityType.l,
    var scale: Int = 2,
    var horizontalOffset: Int = 0,
    var inversedColor: Boolean = false
)
{
    init {
        // Either source is enough; the message lambda runs only on failure, logging before require
        // throws IllegalArgumentException.
        require(extendedFormat != null || format != null) {
            logger.error("in $this extendedFormat or format must be non-null")
        }

        require(scale > 0) {
            logger.error("in $this scale must be strict more than 0")
        }

        // Zero passes, -1 fails.
        require(horizontalOffset > -1) {
            logger.error("in $this horizontalOffset must be strict more than -1")
        }
    }
}
