/*
 * Models a class '2', code '5' message whose content is always the fixed "3".
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class FullReportMessage(
        override val terminalId: Long
) : EftposMessage {
  override val clazz: Char = '2'

  override val code: Char = '5'

  override val content: String = "3"
}
