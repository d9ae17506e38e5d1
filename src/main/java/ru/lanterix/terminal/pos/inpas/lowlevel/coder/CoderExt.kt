/*
 * Factory function that returns InpasByteCoderImpl as an InpasByteCoder, passing logTag through.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.coder

fun InpasByteCoder(logTag: String): InpasByteCoder = InpasByteCoderImpl(logTag)
