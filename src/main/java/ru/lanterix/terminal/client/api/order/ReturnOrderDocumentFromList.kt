/*
 * Maps a collected list back to the order document bound at construction and discards the list's
 * contents.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class ReturnOrderDocumentFromList(
    private val orderDocumentV2: OrderDocumentV2
) : (List<OrderDocumentV2>) -> OrderDocumentV2 {

    override fun invoke(results: List<OrderDocumentV2>): OrderDocumentV2 {
        return orderDocumentV2
    }

}
