/*
 * Reports a bad-request error for contact values that already exist, and lists those values in
 * both the description and the error map.
 */
package ru.lanterix.terminal.common

import org.springframework.http.HttpStatus

import ru.lanterix.terminal.exceptions.CommonServerException

class CrmCustomerContactMethodsAlreadyExistException(
    private val forbiddenContactValues: List<String>
) : CommonServerException() {
    override val errorDescription = "ForbiddenContactValue: ${forbiddenContactValues.joinToString(prefix = "[", postfix = "]")}"

    override val httpStatus = HttpStatus.BAD_REQUEST

    override val errorCode = "CrmCustomerContactMethodsAlreadyExistException"

    /**
     * Copies the base map and adds a payload entry: values a and b give "[a, b]", and an empty
     * list gives "[]".
     */
    override fun toMap(): Map<String, String> {
        val mapBuilder = super.toMap().toMutableMap()
        mapBuilder["payload"] = forbiddenContactValues.joinToString(prefix = "[", postfix = "]")

        return mapBuilder
    }

}
