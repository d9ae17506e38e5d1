/*
 * Converts between hex strings and bytes, and looks up the Windows-1251 charset by name.
 */
package ru.lanterix.terminal.pos.extensions

import java.nio.charset.Charset

val Charsets.WINDOWS_1251: Charset
    get() = Charset.forName("Windows-1251")

fun String.hexToByte() = this.toInt(16).toByte()

/**
 * Splits the text into pairs, so an odd length leaves a single last digit: "ABC" gives 0xAB, 0x0C.
 */
fun String.hexToByteArray(): ByteArray = this.chunked(2).map { it.hexToByte() }.toByteArray()

fun Byte.toHexString() = toUByte().toString(16).uppercase().padStart(2, '0')

fun ByteArray.toReadable() = "<${this.joinToString(" ") { it.toHexString() }}>"

fun Byte.toReadable() = "<${this.toHexString()}>"
