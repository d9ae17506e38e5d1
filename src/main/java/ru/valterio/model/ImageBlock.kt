/*
 * Describes an image to print as raw bytes with alignment, horizontal offset and scale, and hands
 * itself to the visitor's image handler.
 */
package ru.valterio.model

import ru.valterio.service.PrintBlockVisitor
import ru.valterio.util.HorizontalPositionType

/**
 * byteArray defaults to null, so an image block can be built with no data.
 */
data class ImageBlock(
    val horizontalOffset: Int = 0,
    val alignment: HorizontalPositionType = HorizontalPositionType.left,
    val scale: Double = 1.0,
    val byteArray: ByteArray? = null,
) : PrintBlock {
    override fun acceptVisitor(printBlockVisitor: PrintBlockVisitor) {
        return printBlockVisitor.visitImageBlock(this)
    }
}
