/*
 * Models a class '3', code '1' message holding a status code from a sealed hierarchy.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class LoginResponseMessage(
        override val terminalId: Long,
        val statusCode: StatusCode
) : EftposMessage {
  override val clazz: Char = '3'

  override val code: Char = '1'

  /**
   * MustUpload is one shared object at code 1, while Unknown holds any other number; Unknown has
   * no equals override, so two Unknown(5) values are not equal.
   */
  sealed class StatusCode(val code: Int) {
    object MustUpload : StatusCode(1)

    class Unknown(code: Int) : StatusCode(code)
  }

  override val content: Nothing
    get() = TODO("Not yet implemented")
}
