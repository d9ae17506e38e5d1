/*
 * Models a class '3', code '2' message that carries one line of print text.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class PrintLineMessage(
        override val terminalId: Long,
        val lastLine: Boolean,
        val line: String
) : EftposMessage {
  override val clazz: Char = '3'

  override val code: Char = '2'

  /**
   * Puts "1" before the text when lastLine is set, else "0", so ("Total", true) gives "1Total".
   */
  override val content: String
    get() = (if (lastLine) "1" else "0") + line
}
