/*
 * Compares with the wrapped comparator first and, only on a tie, puts ABSOLUTE-type modifiers
 * ahead of the others.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.common.DiscountType
import ru.lanterix.terminal.common.PriceModifier

class PriceModifierThenByComparator<T : Any>(private val thenBy: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = thenBy.compare(a, b)
        if (result != 0) return result
        // Absolute-type modifiers are ordered before the others
        fun PriceModifier.weight(): Int = when ((fixedDiscount?.type)
                ?: (fixedMarkup?.type) ?: (scheduledDiscount?.type)!!) {
            // The type comes from fixed discount, then fixed markup, then scheduled discount. When
            // none yields one, the !! throws NullPointerException.
            DiscountType.ABSOLUTE -> -1
            else -> 1
        }

        // ABSOLUTE weighs -1 and every other type weighs 1.
        return (a as PriceModifier).weight().compareTo((b as PriceModifier).weight())
    }
}
