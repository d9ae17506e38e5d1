/*
 * Activation error whose type picks the HTTP status and is added under "type" to the base error
 * map.
 */
package ru.lanterix.terminal.common

import org.springframework.http.HttpStatus
import ru.lanterix.terminal.exceptions.CommonServerException

/**
 * Ошибка активации терминала
 */
class TerminalActivationException(val type: TerminalActivationExceptionType) : CommonServerException() {

    /**
     * There is no else branch, so each new enum constant needs its own status here.
     */
    override val httpStatus: HttpStatus = when(type) {
        TerminalActivationExceptionType.UNKNOWN_SALEPLACE -> HttpStatus.NOT_FOUND
        TerminalActivationExceptionType.NOT_LICENSED -> HttpStatus.BAD_REQUEST
    }

    override val errorCode: String = TerminalActivationException::class.java.simpleName
    override val errorDescription = ""

    override fun toMap(): Map<String, String> {
        // Copy into a mutable map so the base entries stay and the type can join them.
        val map = super.toMap().toMutableMap()
        map["type"] = type.name
        return map
    }
}
