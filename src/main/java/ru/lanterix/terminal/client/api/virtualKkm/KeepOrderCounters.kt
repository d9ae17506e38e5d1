/*
 * Drops the kitchen display emitted after printing and returns the order counters given at
 * construction, so the Z-receipt chain yields those counters.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.orders.OrderCounters

internal class KeepOrderCounters(
    private val orderCounters: OrderCounters
) : (KitchenDisplayDocument) -> OrderCounters {

    override fun invoke(kitchenDisplayDocument: KitchenDisplayDocument): OrderCounters {
        return orderCounters
    }
}
