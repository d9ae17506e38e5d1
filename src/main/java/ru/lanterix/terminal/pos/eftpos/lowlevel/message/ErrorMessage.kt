/*
 * Error report under class '5' and code 'X'; its content is errorCode followed directly by
 * errorMessage, with no separator.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class ErrorMessage(
    override val terminalId: Long,
    val errorCode: String,
    val errorMessage: String
) : EftposMessage {
    override val clazz get() = '5'
    override val code get() = 'X'

    override val content: String get() = "$errorCode$errorMessage"

}
