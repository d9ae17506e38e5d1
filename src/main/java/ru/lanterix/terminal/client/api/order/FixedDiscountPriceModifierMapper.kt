/*
 * Maps a fixed discount document into a PriceModifier whose id and included and excluded order
 * item ids are set at construction, so one mapper instance gives every document the same id and
 * lists.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.FixedDiscountDocument
import ru.lanterix.terminal.common.PriceModifier

class FixedDiscountPriceModifierMapper(
    private val pmId: Int,
    private val includedOrderItemsIds: List<String>,
    private val excludedOrderItemsIds: List<String>
) : (FixedDiscountDocument) -> PriceModifier {
    override fun invoke(document: FixedDiscountDocument) = PriceModifier(
        pmId,
        includedOrderItemsIds,
        excludedOrderItemsIds,
        document.toFixedDiscountItem()
    )
}
