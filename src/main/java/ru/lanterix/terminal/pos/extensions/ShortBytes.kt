/*
 * Holds the high and low bytes of a 16-bit value as one pair.
 */
package ru.lanterix.terminal.pos.extensions

data class ShortBytes(val high: Byte, val low: Byte)
