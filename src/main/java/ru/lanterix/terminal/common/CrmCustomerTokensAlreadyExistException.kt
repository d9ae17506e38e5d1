/*
 * Reports a bad-request error for tokens that already exist, and lists them in both the
 * description and the error map.
 */
package ru.lanterix.terminal.common

import org.springframework.http.HttpStatus

import ru.lanterix.terminal.exceptions.CommonServerException

class CrmCustomerTokensAlreadyExistException(
        private val forbiddenTokens: List<String>
) : CommonServerException() {
    override val errorDescription = "ForbiddenTokens: ${forbiddenTokens.joinToString(prefix = "[", postfix = "]")}"

    override val httpStatus = HttpStatus.BAD_REQUEST

    override val errorCode = "CrmCustomerTokensAlreadyExistException"

    /**
     * Copies the base map and adds a payload entry: tokens x and y give "[x, y]", and an empty
     * list gives "[]".
     */
    override fun toMap(): Map<String, String> {
        val mapBuilder = super.toMap().toMutableMap()
        mapBuilder["payload"] = forbiddenTokens.joinToString(prefix = "[", postfix = "]")

        return mapBuilder
    }

}
