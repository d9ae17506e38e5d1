/*
 * Matches a price modifier solely by id equality with the stored one.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.common.PriceModifier

class UpdatePriceModifierScheduledDiscountPredicate(
    private val priceModifier: PriceModifier
) : Function1<PriceModifier, Boolean> {
    override fun invoke(pm: PriceModifier): Boolean {
        return pm.id == priceModifier.id
    }
}
