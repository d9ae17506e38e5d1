/*
 * Stateless mapping that turns an extended order model into an OrderV2 through its own toOrder().
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.orders.OrderV2

object ReturnOrderToOrder : (ExtendedOrderModel) -> OrderV2 {
    override fun invoke(extendedOrderModel: ExtendedOrderModel): OrderV2 {
        return extendedOrderModel.toOrder()
    }
}
