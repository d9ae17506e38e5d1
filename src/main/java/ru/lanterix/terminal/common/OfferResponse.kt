/*
 * Wraps the list of offers, with an optional sync time, as a dictionary response.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class OfferResponse(
        val items: List<OfferItem>,
        override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
