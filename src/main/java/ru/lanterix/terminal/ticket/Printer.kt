/*
 * Printer operations: connection lifecycle, text and raw command output, setup, cutting and
 * reading replies.
 */
package ru.lanterix.terminal.ticket

interface Printer {

    fun open()
    fun close()
    fun write(text: String, charset: String? = null)
    fun command(command: ByteArray)
    fun init()
    fun cutoff()
    fun font(value: String)
    fun read(): ByteArray
}
