/*
 * Wraps a table document and its order documents into an OrderV2, and as a side effect clears the
 * current order id in the controller's application state.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class DeselectCurrentOrderMapper(
    private val tableOrderDocument: TableOrderDocument,
    private val controller: OrdersControllerV2
) : (List<OrderDocumentV2>) -> OrderV2 {

    override fun invoke(orderItems: List<OrderDocumentV2>): OrderV2 {
        val extendedOrderModel = ExtendedOrderModel(tableOrderDocument, orderItems)
        // The clear is started with subscribe() and its outcome is not used. The returned order
        // comes from the model built above.
        controller.applicationState.setCurrentOrderId(null).subscribe()
        return extendedOrderModel.toOrder()
    }
}
