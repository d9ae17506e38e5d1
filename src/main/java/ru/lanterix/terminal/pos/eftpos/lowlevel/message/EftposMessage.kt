/*
 * Common shape of every message: class and code characters, text content and terminal id.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

interface EftposMessage {
    val clazz: Char
    val code: Char
    val content: String
    val terminalId: Long
}
