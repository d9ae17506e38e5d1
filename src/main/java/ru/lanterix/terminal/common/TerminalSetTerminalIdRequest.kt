/*
 * Wraps a single terminal ID string as an immutable request value.
 */
package ru.lanterix.terminal.common

data class TerminalSetTerminalIdRequest(
    val terminalId: String
)
