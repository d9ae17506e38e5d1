/*
 * Pairs a list of ScheduledDiscountItem with the interface's syncTime, which defaults to null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class DiscountsScheduledResponse(val items : List<ScheduledDiscountItem>, override val syncTime: LocalDateTime? = null) : DictionaryResponseInterface
