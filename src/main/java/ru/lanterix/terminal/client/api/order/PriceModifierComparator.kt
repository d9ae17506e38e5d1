/*
 * Orders price modifiers by a priority taken from which discount field is set, checking fixed
 * discount, fixed markup and then the scheduled discount variants.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.common.PriceModifier

class PriceModifierComparator<T : Any> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Modifiers with a lower priority value are ordered first
        fun priority(pm: PriceModifier): Int = when {
            pm.fixedDiscount != null -> 100
            // A modifier that has both a fixed discount and a fixed markup gets 100, because the
            // earlier branch wins.
            pm.fixedMarkup != null -> 10
            pm.scheduledDiscount?.promoCustomerId == null && pm.scheduledDiscount != null -> 200
            pm.scheduledDiscount?.promoCustomerId != null -> 500
            pm.scheduledDiscount?.thresholdValue != null -> 1000
            else -> 100
        }

        // A fixed markup (10) sorts before a promo-customer discount (500), and an argument that
        // is not a PriceModifier throws ClassCastException.
        return priority(a as PriceModifier).compareTo(priority(b as PriceModifier))
    }
}
