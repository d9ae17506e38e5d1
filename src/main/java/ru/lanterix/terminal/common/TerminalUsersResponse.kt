/*
 * Lists terminal users and implements DictionaryResponseInterface's syncTime, which defaults to
 * null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class TerminalUsersResponse(
    val items: List<TerminalUserItem>,

    override val syncTime: LocalDateTime? = null,
) : DictionaryResponseInterface
