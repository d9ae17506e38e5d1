/*
 * A predicate that is true when a modifier's id equals the id given at construction.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.common.PriceModifier

private class PriceModifierIdMatcher(private val pmId: Int) : Function1<PriceModifier, Boolean> {
    override fun invoke(p1: PriceModifier): Boolean = p1.id == pmId
}
