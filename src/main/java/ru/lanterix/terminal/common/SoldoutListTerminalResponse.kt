/*
 * Wraps the terminal soldout lists together with an optional sync time, which defaults to null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class SoldoutListTerminalResponse(
    val items: List<SoldoutListTerminal>,

    override val syncTime: LocalDateTime? = null,
) : DictionaryResponseInterface
