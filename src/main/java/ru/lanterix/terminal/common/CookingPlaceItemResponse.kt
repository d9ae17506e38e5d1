/*
 * Wraps cooking places with an optional sync time as a dictionary response.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class CookingPlaceItemResponse(
    val items: List<CookingPlaceItem>,
    override val syncTime: LocalDateTime? = null
): DictionaryResponseInterface
