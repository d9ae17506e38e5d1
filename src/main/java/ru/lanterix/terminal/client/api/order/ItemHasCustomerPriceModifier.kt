/*
 * Selects items of the bound order that carry a price modifier id and belong to a guest whose
 * customer snapshot has the given id.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument

internal class ItemHasCustomerPriceModifier(
    private val orderDocument: OrderDocumentV2,
    private val customerId: String
) : (OrderItemDocument) -> Boolean {

    override fun invoke(item: OrderItemDocument): Boolean {
        // An item whose guestIdx has no snapshot, or a null one, never matches.
        return orderDocument.customerSnapshots[item.guestIdx]?.id == customerId && item.priceModifierId != null
    }

}
