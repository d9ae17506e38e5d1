/*
 * Maps any OrderV2 to the same fixed order document and ignores its input, so a print result is
 * turned back into the document.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.orders.OrderV2

internal class ConstantOrderDocument(
    private val orderDocumentV2: OrderDocumentV2,
) : (OrderV2) -> OrderDocumentV2 {

    override fun invoke(order: OrderV2): OrderDocumentV2 {
        return orderDocumentV2
    }

}
