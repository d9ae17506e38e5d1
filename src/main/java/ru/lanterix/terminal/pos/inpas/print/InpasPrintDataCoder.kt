/*
 * Contract for decoding print-data strings into text keyed by byte tag.
 */
package ru.lanterix.terminal.pos.inpas.print

interface InpasPrintDataCoder {

    fun decode(data: String): Map<Byte, String>
}
