/*
 * Models a class '5', code '0' message carrying only the terminal id, with empty content.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class InitialResponseMessage(
        override val terminalId: Long
) : EftposMessage {
  override val clazz: Char = '5'

  override val code: Char = '0'

  override val content: String = ""
}
