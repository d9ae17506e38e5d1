/*
 * Holds a fixed list of order documents. Given a table document, it combines them into an
 * ExtendedOrderModel and converts that to an OrderV2, so the same list can be paired with
 * whichever table arrives.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class OrderFromTableDocument(private val orderDocumentV2s: List<OrderDocumentV2>) :
    (TableOrderDocument) -> OrderV2 {
    override fun invoke(tableOrderDocument: TableOrderDocument): OrderV2 =
        ExtendedOrderModel(
            tableOrderDocument,
            orderDocumentV2s
        ).toOrder()
}
