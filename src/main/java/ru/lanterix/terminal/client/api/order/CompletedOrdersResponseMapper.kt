/*
 * Converts each extended order model to an order with toOrder and collects the results, keeping
 * input order, into an ArrayList wrapped in OrdersResponseV2.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.orders.OrdersResponseV2

object CompletedOrdersResponseMapper : (List<ExtendedOrderModel>) -> OrdersResponseV2 {
  override fun invoke(it: List<ExtendedOrderModel>): OrdersResponseV2 {
    return OrdersResponseV2(
      it.map(ExtendedOrderModel::toOrder).toCollection(ArrayList())
    )
  }
}
