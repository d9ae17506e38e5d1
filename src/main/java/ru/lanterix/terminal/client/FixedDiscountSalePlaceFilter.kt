/*
 * Keeps only discounts that are not deleted and that either list the current sale place or list no
 * sale places.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DiscountItem

internal class FixedDiscountSalePlaceFilter(
  private val service: ReplicationService
) : (DiscountItem) -> Boolean {
  override fun invoke(item: DiscountItem): Boolean {
    return !item.deleted && (item.salePlaces.contains(service.applicationState.salePlaceId) || item.salePlaces.isEmpty())
  }
}
