/*
 * Plain message that stores class, code, terminal and content exactly as they are passed in.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class EftposMsg(
    override val clazz: Char,
    override val code: Char,
    override val terminalId: Long,
    override val content: String
) : EftposMessage
