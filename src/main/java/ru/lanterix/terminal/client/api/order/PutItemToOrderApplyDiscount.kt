/*
 * Copies the offer discount value from a checked order item onto the captured item document,
 * mutating it in place and returning it.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.orders.OrderItem

class PutItemToOrderApplyDiscount(private val orderItemDocument: OrderItemDocument) : (OrderItem) -> OrderItemDocument {
    override fun invoke(it: OrderItem): OrderItemDocument =
        orderItemDocument.apply {
            priceItemModifierOfferDiscountValue = it.priceItemModifierOfferDiscountValue
        }
}
