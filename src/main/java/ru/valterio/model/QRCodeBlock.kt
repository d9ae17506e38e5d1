/*
 * Holds a QR code's text with alignment, model type, quality level, scale, offset and colour
 * inversion, and routes itself to the visitor's QR handler.
 */
package ru.valterio.model

import ru.valterio.service.PrintBlockVisitor
import ru.valterio.util.HorizontalPositionType
import ru.valterio.util.QRCodeBlockQualityType
import ru.valterio.util.QRCodeBlockType

/**
 * Every property is var, so a block can be changed after it is built; only textLine has no
 * default.
 */
data class QRCodeBlock(
    var textLine: String,
    var alignment: HorizontalPositionType = HorizontalPositionType.left,
    var type: QRCodeBlockType = QRCodeBlockType.model1,
    var quality: QRCodeBlockQualityType = QRCodeBlockQualityType.l,
    var scale: Int = 2,
    var horizontalOffset: Int = 0,
    var inversedColor: Boolean = false
) : PrintBlock {
    override fun acceptVisitor(printBlockVisitor: PrintBlockVisitor) {
        return printBlockVisitor.visitQRCodeBlock(this)
    }

}
