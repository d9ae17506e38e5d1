/*
 * Makes the modifier for a fixed discount document cover every current order element id. If the
 * order has no modifier with that id, a new one is added. Otherwise the missing ids are appended
 * to the existing one, and the wrapped document is changed and returned.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.FixedDiscountDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.orderElements
import ru.lanterix.terminal.common.PriceModifier

class FixedDiscountModifierUpdater(private val orderDocumentV2: OrderDocumentV2) : Function1<FixedDiscountDocument, OrderDocumentV2> {
    override operator fun invoke(p1: FixedDiscountDocument): OrderDocumentV2 {
        // Only the first modifier with a matching id is considered.
        val pm = orderDocumentV2.priceModifiers.firstOrNull { it.id == p1.id }
        val updatedItems = orderDocumentV2.items.flatMap { it.orderElements() }.map { it.id }
        if (pm == null) {
            orderDocumentV2.priceModifiers.add(PriceModifier(
                    id = p1.id,
                    fixedDiscount = p1.toFixedDiscountItem(),
                    includedOrderItemsIds = updatedItems.toMutableList()))
        } else {
            // With updated ids [4,5] and included [5], only 4 is appended, so ids already present
            // are not duplicated.
            val notUpdatedItems = updatedItems.minus(pm.includedOrderItemsIds.toSet())
            pm.includedOrderItemsIds += notUpdatedItems
        }

        return orderDocumentV2
    }
}
