/*
 * Wraps a fixed markup document in a PriceModifier with a preset id and included order item ids.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.FixedMarkupDocument
import ru.lanterix.terminal.common.PriceModifier

class FixedMarkupPriceModifierMapper(
    private val pmId: Int,
    private val includedOrderItemsIds: List<String>
) : (FixedMarkupDocument) -> PriceModifier {
    /**
     * The named argument skips the excluded ids, so they and any other omitted fields take their
     * PriceModifier defaults.
     */
    override fun invoke(document: FixedMarkupDocument) = PriceModifier(
        pmId,
        includedOrderItemsIds,
        fixedMarkup = document.toFixedMarkupItem()
    )
}
