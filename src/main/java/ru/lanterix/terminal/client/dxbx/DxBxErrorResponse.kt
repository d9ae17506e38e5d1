/*
 * Error body of four strings (code, message, traceId, source), each nullable.
 */
package ru.lanterix.terminal.client.dxbx

data class DxBxErrorResponse(
    val code: String?,
    val message: String?,
    val traceId: String?,
    val source: String?
)
