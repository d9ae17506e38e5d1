/*
 * Turns one sub-order into an OrderV2 by pairing it with its parent table order in an
 * ExtendedOrderModel. The result covers only that sub-order, not the whole table.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

private class CourierReceiptOrderMapper(private val tableOrder: TableOrderDocument) : Function1<OrderDocumentV2, OrderV2> {
    override fun invoke(orderDocument: OrderDocumentV2): OrderV2 {
        return ExtendedOrderModel(tableOrder, listOf(orderDocument)).toOrder()
    }
}
