/*
 * Wraps MenuResponse entries; syncTime defaults to null unless supplied.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class MenuResponseList(
    val menuResponseList: List<MenuResponse>,
    override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
