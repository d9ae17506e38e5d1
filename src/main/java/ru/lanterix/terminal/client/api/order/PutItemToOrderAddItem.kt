/*
 * Appends the given item document to the captured order's items in place and returns that same
 * order instance.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument

class PutItemToOrderAddItem(private val orderDocumentV2: OrderDocumentV2) : (OrderItemDocument) -> OrderDocumentV2 {
    override fun invoke(it: OrderItemDocument): OrderDocumentV2 =
        orderDocumentV2.apply {
            items.add(it)
        }
}
