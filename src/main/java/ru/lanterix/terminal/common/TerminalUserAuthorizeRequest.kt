/*
 * Holds the PIN string a user submits, as an immutable value.
 */
package ru.lanterix.terminal.common

data class TerminalUserAuthorizeRequest(
    val pin: String,
)
