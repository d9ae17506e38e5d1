/*
 * Pairs a list of DiscountItem with the interface's syncTime, which defaults to null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class DiscountsResponse(val items : List<DiscountItem>, override val syncTime: LocalDateTime? = null) : DictionaryResponseInterface
