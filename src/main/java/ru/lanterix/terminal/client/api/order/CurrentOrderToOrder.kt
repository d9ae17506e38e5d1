/*
 * Converts an ExtendedOrderModel to an OrderV2 through its toOrder method; being private, it is
 * usable only within this file.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.orders.OrderV2

private object CurrentOrderToOrder : (ExtendedOrderModel) -> OrderV2 {
    override fun invoke(p1: ExtendedOrderModel): OrderV2 {
        return p1.toOrder()
    }
}
