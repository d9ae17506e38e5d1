/*
 * Holds optional start and end hours as strings, plus an active flag.
 */
package ru.lanterix.terminal.common

data class OfferDayItem (
        val hoursStart: String? = null,
        val hoursEnd: String? = null,
        val active: Boolean
)
