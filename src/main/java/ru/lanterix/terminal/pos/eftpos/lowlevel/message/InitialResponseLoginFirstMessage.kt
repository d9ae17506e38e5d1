/*
 * Models a class '5', code '1' message carrying only the terminal id, with empty content.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class InitialResponseLoginFirstMessage(
        override val terminalId: Long
) : EftposMessage {
  override val clazz: Char = '5'

  override val code: Char = '1'

  override val content: String = ""
}
