/*
 * Activation result whose two fields both default to null, so either may be omitted.
 */
package ru.lanterix.terminal.common

data class TerminalActivationResponse(
        val terminalId: String? = null,
        val type: TerminalActivationExceptionType? = null
)
