/*
 * Holds one marking reply with its request id and timestamp; codes may be null.
 */
package ru.lanterix.terminal.client.marking

data class MarkingResponse(
        val code: Int,
        val description: String,
        val codes: List<MarkingCodesResponse>? = null,
        val reqId: String,
        val reqTimestamp: Long
)
