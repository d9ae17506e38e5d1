/*
 * Builds an OrderV2 by pairing the captured table order with the order documents it receives,
 * through ExtendedOrderModel.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class SelectCurrentBuildOrderModel(
        private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> OrderV2 {
    /**
     * A fresh ExtendedOrderModel is built on every call, and nothing is cached between calls.
     */
    override fun invoke(orderDocuments: List<OrderDocumentV2>): OrderV2 =
            ExtendedOrderModel(tableOrderDocument, orderDocuments).toOrder()
}
