package com.galritec.nullterminatedstream.protocol.extension

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

/**
 * Reads the channel until it closes and passes every delimiter-terminated chunk to [block];
 * bytes after the last delimiter are kept and prepended to the next chunk.
 */
suspend inline fun ByteReadChannel.readByteArray(delimiter: Byte, block: (ByteArray) -> Unit) {
    var rest = byteArrayOf()
    this.awaitContent()
    var byteArray = ByteArray(this.availableForRead)
    this.readAvailable(byteArray)
    // Empty only once the channel is closed and drained.
    while (byteArray.isNotEmpty()) {
        val splitedByteArrays = byteArray.splitBy(delimiter = delimiter)
        when (splitedByteArrays.size) {
            0 -> {}
            1 -> {
                rest += splitedByteArrays[0]
            }

            2 -> {
                rest += splitedByteArrays[0]
                block(rest)
                rest = splitedByteArrays[1]
            }

            else -> {
                rest += splitedByteArrays.removeFirst()
                block(rest)
                rest = splitedByteArrays.removeLast()
                splitedByteArrays.forEach { splitedByteArray ->
                    block(splitedByteArray)
                }
            }
        }
        this.awaitContent()
        byteArray = ByteArray(this.availableForRead)
        this.readAvailable(byteArray)
    }
}

fun ByteArray.splitBy(delimiter: Byte): MutableList<ByteArray> {
    val byteArrays = mutableListOf<ByteArray>()
    val byteList = mutableListOf<Byte>()
    this.forEach { byte ->
        if (byte == delimiter) {
            byteArrays += byteList.toByteArray()
            byteList.clear()
        } else {
            byteList += byte
        }
    }
    byteArrays += byteList.toByteArray()
    return byteArrays
}
