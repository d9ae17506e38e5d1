/*
 * Implements the print block visitor by writing each visited block to standard output through
 * println, so what appears depends on each block's toString; nothing is rendered or returned.
 */
package ru.valterio.service

import ru.valterio.model.ImageBlock
import ru.valterio.model.QRCodeBlock
import ru.valterio.model.SoundBlock
import ru.valterio.model.TextBlock

class SystemPrintBlockVisitor : PrintBlockVisitor {

    override fun visitImageBlock(imageBlock: ImageBlock) {
        println(imageBlock)
    }

    override fun visitSoundBlock(soundBlock: SoundBlock) {
        println(soundBlock)
    }

    override fun visitTextBlock(textBlock: TextBlock) {
        println(textBlock)
    }

    override fun visitQRCodeBlock(qrCodeBlock: QRCodeBlock) {
        println(qrCodeBlock)
    }
}
