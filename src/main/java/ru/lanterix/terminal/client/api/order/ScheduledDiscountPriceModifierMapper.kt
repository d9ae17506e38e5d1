/*
 * Wraps a scheduled discount document in a PriceModifier that carries the id and the included and
 * excluded order item ids given at construction, plus the document's scheduled discount item;
 * other fields keep their defaults.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.ScheduledDiscountDocument
import ru.lanterix.terminal.common.PriceModifier

class ScheduledDiscountPriceModifierMapper(
    private val pmId: Int,
    private val includedOrderItemsIds: List<String>,
    private val excludedOrderItemsIds: List<String>
) : (ScheduledDiscountDocument) -> PriceModifier {
    override fun invoke(document: ScheduledDiscountDocument): PriceModifier = PriceModifier(
        pmId,
        includedOrderItemsIds,
        excludedOrderItemsIds,
        scheduledDiscount = document.toScheduledDiscountItem()
    )
}
