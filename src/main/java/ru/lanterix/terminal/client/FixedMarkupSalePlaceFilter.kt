package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DiscountItem

/**
 * Keeps items bound to the current sale place or to no sale place at all.
 */
internal class FixedMarkupSalePlaceFilter(private val service: ReplicationService) : Function1<DiscountItem, Boolean> {
    override fun invoke(item: DiscountItem): Boolean {
        // An empty salePlaces list binds the item to no place, so it always passes.
        return item.salePlaces.contains(service.applicationState.getSalePlaceId()) || item.salePlaces.isEmpty()
    }
}
