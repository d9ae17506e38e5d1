/*
 * List of sale places plus the interface's sync time, which defaults to null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class SalePlacesResponse(
    val items: List<SalePlaceItem>,
    override val syncTime: LocalDateTime? = null,
) : DictionaryResponseInterface
