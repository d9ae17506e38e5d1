/*
 * Derives an order line's money amounts from its product price, its quantity and the mutable
 * discount and markup sums set on it.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonIgnore
import java.math.BigDecimal
import java.math.RoundingMode
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemProduct

interface OrderItemElement {
    val product: OrderItemProduct
    val quantity: BigDecimal

    var discountSum: BigDecimal
    var markupSum: BigDecimal
    var priceCorrectionSum: BigDecimal
    var markupToMinPrice: BigDecimal

    /**
     * A missing price counts as zero, and modifiers are added only for an OrderItem: price 100 × 2
     * plus one modifier 10 × 1 gives 210.
     */
    fun calcItemSum() =
        (product.price ?: BigDecimal.ZERO).multiply(quantity)
            .add(if (this is OrderItem) {
                itemModifiers.map { (it.product.price ?: BigDecimal.ZERO).multiply(it.quantity) }.sumOf { it }
            } else {
                BigDecimal.ZERO
            })

    /**
     * Positive when the discount exceeds the markup, negative when the markup is larger.
     */
    fun totalDiscount() = discountSum.subtract(markupSum)

    @JsonIgnore
    fun totalPriceIncludingDiscount(): BigDecimal {
        // Unlike calcItemSum, this requires a non-null price, ignores modifiers, and rounds
        // half-up to two decimals, so 10.005 becomes 10.01.
        return product.price!!
            .multiply(quantity)
            .subtract(discountSum)
            .add(markupSum)
            .setScale(2, RoundingMode.HALF_UP)
    }

    @JsonIgnore
    fun totalPrice(): BigDecimal {
        return product.price!!.multiply(quantity)
    }
}
