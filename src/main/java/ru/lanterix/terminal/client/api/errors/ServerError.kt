/*
 * Base for server errors: two required fields, two nullable external ones, and conversion to
 * CommonException under a given source.
 */
package ru.lanterix.terminal.client.api.errors

abstract class ServerError {
    abstract val errorCode: String
    abstract val errorDescription: String
    abstract val externalErrorCode: String?
    abstract val externalErrorDescription: String?
    abstract fun toCommonException(source: String): CommonException
}
