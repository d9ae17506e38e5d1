/*
 * Holds processed image bytes together with a size value and a height.
 */
package ru.lanterix.terminal.ticket.templates2

class ImageDate(
    var byteArrImage: ByteArray,
    var sizeImage: Int,
    var height: Int,
)
