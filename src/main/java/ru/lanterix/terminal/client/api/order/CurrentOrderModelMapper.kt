/*
 * Combines the fixed table order with a supplied list of its orders into one ExtendedOrderModel.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class CurrentOrderModelMapper(private val tableOrderDocument: TableOrderDocument) :
    (List<OrderDocumentV2>) -> ExtendedOrderModel {

    override fun invoke(p1: List<OrderDocumentV2>): ExtendedOrderModel {
        return ExtendedOrderModel(tableOrderDocument, p1)
    }
}
