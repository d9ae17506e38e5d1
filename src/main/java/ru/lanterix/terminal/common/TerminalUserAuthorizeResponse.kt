/*
 * Wraps the single TerminalUserItem returned for an authorized user.
 */
package ru.lanterix.terminal.common

data class TerminalUserAuthorizeResponse(
    val user: TerminalUserItem
)
