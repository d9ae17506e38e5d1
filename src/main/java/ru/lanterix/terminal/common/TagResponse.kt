/*
 * Wraps a mutable list of tags with an optional sync time.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class TagResponse(
    val items: MutableList<TagItem>,
    override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
