/*
 * Describes a tone by frequency and duration, and dispatches itself to the visitor's sound
 * handler.
 */
package ru.valterio.model

import ru.valterio.service.PrintBlockVisitor

data class SoundBlock(
    val frequency: Int = 440,
    val duration: Double = 1.0
) : PrintBlock {
    override fun acceptVisitor(printBlockVisitor: PrintBlockVisitor) {
        return printBlockVisitor.visitSoundBlock(this)
    }
}
