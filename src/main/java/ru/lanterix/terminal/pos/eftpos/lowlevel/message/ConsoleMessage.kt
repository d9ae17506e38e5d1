/*
 * Carries console text under class '5' and code 'M'; message just returns content.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class ConsoleMessage(
    override val terminalId: Long,
    override val content: String
) : EftposMessage {
    override val clazz get() = '5'
    override val code get() = 'M'

    val message: String get() = content

}
