/*
 * Ignores the preorder list and always returns the order document passed to the constructor,
 * acting as a constant mapping function.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument

class FixedOrderDocument(
    private val orderDocumentV2: OrderDocumentV2
) : (List<PreorderDocument>) -> OrderDocumentV2 {
    override fun invoke(documents: List<PreorderDocument>): OrderDocumentV2 {
        return orderDocumentV2
    }
}
