/*
 * Visitor contract over four print block kinds (image, sound, text and QR code), with one callback
 * per kind and no return value.
 */
package ru.valterio.service

import ru.valterio.model.ImageBlock
import ru.valterio.model.QRCodeBlock
import ru.valterio.model.SoundBlock
import ru.valterio.model.TextBlock

interface PrintBlockVisitor {

    fun visitImageBlock(imageBlock: ImageBlock)
    fun visitSoundBlock(soundBlock: SoundBlock)
    fun visitTextBlock(textBlock: TextBlock)
    fun visitQRCodeBlock(qrCodeBlock: QRCodeBlock)

}
