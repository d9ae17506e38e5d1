/*
 * Combines the captured table document with the received order documents through
 * ExtendedOrderModel and converts the pair into an OrderV2. An empty list is passed through
 * unchanged.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class OrderListFunction(

    private val tableOrderDocument: TableOrderDocument

) : Function1<List<OrderDocumentV2>, OrderV2> {

    override fun invoke(pairs: List<OrderDocumentV2>): OrderV2 =
        ExtendedOrderModel(
            tableOrderDocument,
            pairs
        ).toOrder()
}
