/*
 * Wraps the modifier links list with an optional sync time, null by default.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class ModifierLinksResponse(val items: List<ModifierLink>, override val syncTime: LocalDateTime? = null) : DictionaryResponseInterface
