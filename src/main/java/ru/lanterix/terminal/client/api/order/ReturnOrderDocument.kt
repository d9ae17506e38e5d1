/*
 * Ignores the Unit it receives and returns the held order document, turning a completion signal
 * back into the order.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.Unit

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class ReturnOrderDocument(
    private val order: OrderDocumentV2
) : (Unit) -> OrderDocumentV2 {

    override fun invoke(unit: Unit): OrderDocumentV2 {
        return order
    }

}
