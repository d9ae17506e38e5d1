/*
 * Lists offer items and overrides the interface's sync time, which defaults to null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class OnlineOfferResponse(
        val items: List<OnlineOfferItem>,
        override val syncTime: LocalDateTime? = null) : DictionaryResponseInterface
