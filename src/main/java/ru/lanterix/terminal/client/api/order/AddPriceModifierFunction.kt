/*
 * Appends the given price modifier to the wrapped order document's modifier list and returns that
 * same, now changed, document instance.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.common.PriceModifier

class AddPriceModifierFunction(private val orderDocumentV2: OrderDocumentV2) : Function1<PriceModifier, OrderDocumentV2> {
    override fun invoke(p1: PriceModifier): OrderDocumentV2 = orderDocumentV2.also { orderDocument ->
        orderDocument.priceModifiers.add(p1)
    }
}
