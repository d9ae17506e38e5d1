/*
 * Converts between signed bytes and 16-bit big-endian ints, reading each byte as 0..255 and
 * placing the high byte first.
 */
package ru.lanterix.terminal.pos.extensions

fun Byte.shlInt(other: Int) = this.toBitInt() shl other
infix fun Int.or(other: Byte) = this or other.toBitInt()

// Combines two unsigned bytes into a big-endian 16-bit value
fun bitInt(high: Byte, low: Byte) = high.shlInt(8) or low

/**
 * Only the low 16 bits survive, so 0x12345 gives high 0x23 and low 0x45.
 */
fun Int.getShortByte() = ShortBytes(((this.shr(8)) and 0xff).toByte(), (this and 0xff).toByte())

fun Int.getShortArrayByte(): ByteArray = ByteArray(2).also { result ->
    result[0] = ((this.shr(8)) and 0xff).toByte()
    result[1] = (this and 0xff).toByte()
}

/**
 * The mask turns a negative byte into its unsigned value, so -1 becomes 255 instead of staying -1.
 */
fun Byte.toBitInt() = this.toInt() and 0xff
