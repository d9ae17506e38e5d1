/*
 * Abstract base for runtime exceptions that carry an HTTP status plus an error code and
 * description, which toMap flattens into a read-only string map.
 */
package ru.lanterix.terminal.exceptions

import org.springframework.http.HttpStatus

abstract class CommonServerException : RuntimeException() {
    abstract val httpStatus: HttpStatus
    abstract val errorCode: String
    abstract val errorDescription: String
    open val externalErrorCode: String? = null
    open val externalErrorDescription: String? = null

    open fun toMap(): Map<String, String> {
        val map = mutableMapOf("errorCode" to errorCode,
            "errorDescription" to errorDescription)
        // The external fields are added only when non-null, so absent ones never appear as keys.
        externalErrorCode?.let { map["externalErrorCode"] = it }
        externalErrorDescription?.let { map["externalErrorDescription"] = it }
        return map.toMap()
    }
}
