/*
 * Holds a delivery line as an order product: name and price can change, while id, minimum price
 * and exclusion flags stay fixed.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal

data class OrderItemDelivery(override val id: Int,
                             override var name: String,
                             override var price: BigDecimal?,
                             override val minPrice: BigDecimal?,
                             override val excludeDiscount: Boolean,
                             override val excludeMarkup: Boolean) : OrderItemProduct
