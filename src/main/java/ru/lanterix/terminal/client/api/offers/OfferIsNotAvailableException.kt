/*
 * Carries the offer conditions that made an offer unavailable; toMap puts them under one reason
 * key.
 */
package ru.lanterix.terminal.client.api.offers

import ru.lanterix.terminal.client.validators.offers.checker.OfferCondition

open class OfferIsNotAvailableException(private val reasons: List<OfferCondition>) : Exception() {
    fun toMap(): Map<String, List<OfferCondition>> {
        return mapOf("reason" to reasons)
    }
}
