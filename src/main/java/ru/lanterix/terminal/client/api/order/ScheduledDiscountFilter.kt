/*
 * Accepts a scheduled discount only if it is not preorder-only, is allowed at the given sale place
 * and passes the service's time and active check.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime

import ru.lanterix.terminal.client.database.ScheduledDiscountDocument

private class ScheduledDiscountFilter(
    private val salePlaceId: Int,
    private val service: PriceModifiersService
) : (ScheduledDiscountDocument) -> Boolean {
    override fun invoke(document: ScheduledDiscountDocument): Boolean {
        if (document.preorderOnly) return false
        // An empty sale place list allows every sale place.
        if (document.salePlaces.isNotEmpty() && !document.salePlaces.contains(salePlaceId)) return false
        val time = LocalDateTime.now()
        return service.filterByTimeAndActive(document, time)
    }
}
