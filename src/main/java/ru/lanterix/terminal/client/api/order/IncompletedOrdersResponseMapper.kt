/*
 * Converts extended order models to OrdersResponseV2 in list order. An empty list gives a response
 * with no orders.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.orders.OrdersResponseV2

private object IncompletedOrdersResponseMapper : (List<ExtendedOrderModel>) -> OrdersResponseV2 {
    override fun invoke(orders: List<ExtendedOrderModel>): OrdersResponseV2 {
        return OrdersResponseV2(orders.map { it.toOrder() })
    }
}
