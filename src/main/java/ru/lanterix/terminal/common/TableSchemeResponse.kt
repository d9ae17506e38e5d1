/*
 * Wraps a mutable list of table schemes with an optional sync time.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class TableSchemeResponse(
    val items: MutableList<TableSchemeItem>,
    override val syncTime: LocalDateTime? = null
): DictionaryResponseInterface
