/*
 * Describes a modifier line in an order, with min and max counts and optional group info. Unlike
 * the dish and delivery lines, every property is var, and minPrice defaults to zero.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal

data class OrderItemModifier(var min: Int,
                             var max: Int,
                             var modifierGroupInfo: OrderItemModifierGroup?,
                             override var id: Int,
                             override var name: String,
                             override var price: BigDecimal?,
                             override var minPrice: BigDecimal? = BigDecimal.ZERO,
                             override var excludeDiscount: Boolean = false,
                             override var excludeMarkup: Boolean = false) : OrderItemProduct
