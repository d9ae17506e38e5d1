/*
 * Declares one operation that turns raw image bytes into an ImageDate.
 */
package ru.lanterix.terminal.ticket.templates2

interface ImageProcessorService {
    fun processImage(byteArray: ByteArray): ImageDate


}
