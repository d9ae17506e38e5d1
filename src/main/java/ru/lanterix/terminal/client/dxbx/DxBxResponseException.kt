/*
 * Signals a non-success HTTP status, carrying the code and any parsed error body.
 */
package ru.lanterix.terminal.client.dxbx

class DxBxResponseException(val statusCode: Int, val response: DxBxErrorResponse?) : Exception()
