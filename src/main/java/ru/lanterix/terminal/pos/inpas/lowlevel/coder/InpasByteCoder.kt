/*
 * Converts a Command to bytes, and bytes back to a Command; decode pulls each byte through a
 * suspending supplier.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.coder

import ru.lanterix.terminal.pos.inpas.lowlevel.model.Command

interface InpasByteCoder {

    suspend fun decode(receiveByte: suspend () -> Byte): Command

    fun encode(command: Command): ByteArray
}
