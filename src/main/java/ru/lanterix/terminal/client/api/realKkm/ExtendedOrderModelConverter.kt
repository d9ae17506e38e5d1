/*
 * Builds one OrderV2 from a table order and its order documents by wrapping them in an
 * ExtendedOrderModel and calling toOrder(). The table order is fixed for each instance, and the
 * list comes with each call.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class ExtendedOrderModelConverter(
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> OrderV2 {
    override fun invoke(list: List<OrderDocumentV2>): OrderV2 =
        ExtendedOrderModel(
            tableOrderDocument = tableOrderDocument,
            orderDocuments = list
        ).toOrder()
}
