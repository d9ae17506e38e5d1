/*
 * Sale place id with a mutable terminal id and terminal request data.
 */
package ru.lanterix.terminal.common

data class TerminalActivationRequest(
        val salePlaceId: Int,
        var terminalId: String,
        var terminalRqRequest: TerminalRqRequest
)
