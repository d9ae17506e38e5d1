/*
 * Splits a byte array at each delimiter byte and keeps empty pieces.
 */
package ru.lanterix.utils.extensions.kotlin

fun ByteArray.splitBy(delimiter: Byte): List<ByteArray> {
    val result = mutableListOf<ByteArray>()
    val currentChunk = mutableListOf<Byte>()

    for (byte in this) {
        if (byte == delimiter) {
            result.add(currentChunk.toByteArray())
            currentChunk.clear()
        } else {
            currentChunk.add(byte)
        }
    }
    // The trailing chunk is always added, so n delimiters give n+1 pieces and an empty array gives
    // one empty piece.
    result.add(currentChunk.toByteArray())

    return result
}
