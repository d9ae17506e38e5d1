/*
 * Turns a stored delivery line into the OrderDeliveryItem value used by the orders package,
 * copying fields across without changing them.
 */
@file:JvmName("OrderDocumentDeliveryItemKt")

package ru.lanterix.terminal.client.database

import java.math.BigDecimal

import ru.lanterix.terminal.orders.OrderDeliveryItem
import ru.lanterix.terminal.orders.OrderItemDelivery

fun OrderDocumentDeliveryItem.toDeliveryItem(): OrderDeliveryItem {
    // Delivery details go into OrderItemDelivery; the two arguments after it are always
    // BigDecimal.ZERO, not taken from this line.
    return OrderDeliveryItem(
        OrderItemDelivery(
                deliveryId,
                name,
                price,
                minPrice,
                excludeDiscount,
                excludeMarkup
        ),
        BigDecimal.ZERO,
        BigDecimal.ZERO,
        quantity,
        discountSum,
        markupSum,
        organizationId
    )
}
