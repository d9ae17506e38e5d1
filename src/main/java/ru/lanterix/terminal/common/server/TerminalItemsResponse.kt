/*
 * Response carrying TerminalItem entries plus the syncTime that DictionaryResponseInterface
 * requires, which is null unless given.
 */
package ru.lanterix.terminal.common.server

import java.time.LocalDateTime

import ru.lanterix.terminal.common.DictionaryResponseInterface

data class TerminalItemsResponse(
        val items: List<TerminalItem>,
        override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
