/*
 * Models a class '3', code '0' message whose content is always the fixed "1".
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class LoginMessage(
        override val terminalId: Long
) : EftposMessage {
  override val clazz: Char = '3'

  override val code: Char = '0'

  override val content: String = "1"
}
