/*
 * Tells whether an offer applies at a given moment, by default now, using that weekday's hours,
 * the offer's date range and the schedule entry's active flag.
 */
package ru.lanterix.terminal.client.validators.offers.common

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import ru.lanterix.terminal.client.database.OfferDocument

fun checkPeriod(offerItem: OfferDocument, time: LocalDateTime = LocalDateTime.now()): Boolean {
    return offerItem.weeklySchedule[time.dayOfWeek]?.let {
        // Both hour bounds are strict, so 10:00 with hoursStart "10:00" fails. No entry for the
        // weekday, or a null start, gives false, and a set start with a null end throws.
        LocalTime.parse(it.hoursStart, DateTimeFormatter.ofPattern("HH:mm")).isBefore(time.toLocalTime()) &&
            LocalTime.parse(it.hoursEnd, DateTimeFormatter.ofPattern("HH:mm")).isAfter(time.toLocalTime()) &&
            offerItem.start?.let { start ->
            !start.isAfter(time.toLocalDate()) && !offerItem.end!!.isBefore(time.toLocalDate())
        } ?: false && it.active
    } ?: false
}
