/*
 * Byte constants whose values match the ASCII control codes of the same names.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.model

internal object CommandType {

    const val SOH: Byte = 0x01
    const val STX: Byte = 0x02
    const val EOT: Byte = 0x04
    const val ACK: Byte = 0x06
    const val NAK: Byte = 0x15

}
