/*
 * Converts a table document and its order documents into an OrderV2 by wrapping them in
 * ExtendedOrderModel.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class PrepareOrderToOrderLambda(private val document: TableOrderDocument) : (List<OrderDocumentV2>) -> OrderV2 {
    override fun invoke(orderDocuments: List<OrderDocumentV2>): OrderV2 {
        return ExtendedOrderModel(document, orderDocuments).toOrder()
    }
}
