/*
 * Holds lines of text plus style flags for one printable block and passes itself to a
 * PrintBlockVisitor through visitTextBlock, so the visitor chooses how to render it.
 */
package ru.valterio.model

import ru.valterio.service.PrintBlockVisitor

data class TextBlock(var textLine: List<String> = arrayListOf(),
                     var isBold: Boolean = false,
                     var isDoubleHeight : Boolean = false,
                     var isDoubleWidth: Boolean = false,
                     var isInverted: Boolean = false,
                     var isItalic: Boolean = false,
                     var isUnderline: Boolean = false,
                     var isFixedWidth: Boolean? = false) : PrintBlock {

    /**
     * Double dispatch: the visitor gets this concrete TextBlock, not the PrintBlock interface.
     */
    override fun acceptVisitor(printBlockVisitor: PrintBlockVisitor) {
        printBlockVisitor.visitTextBlock(this)
    }

    override fun toString(): String {
        // Lines are joined by newlines, so ["a","b"] prints as a, newline, b, then the flags.
        return "${textLine.joinToString(separator = "\n")} isBold=$isBold isDoubleHeight=$isDoubleHeight isDoubleWidth=$isDoubleWidth isInverted=$isInverted isItalic=$isItalic isUnderline=$isUnderline isFixedWidth=$isFixedWidth"
    }
}
