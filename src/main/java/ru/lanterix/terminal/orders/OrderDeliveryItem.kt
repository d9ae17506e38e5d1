/*
 * An order delivery line implementing OrderItemElement, tagged with an organization id, whose
 * price totals come from the interface's default methods.
 */
package ru.lanterix.terminal.orders

import com.fasterxml.jackson.annotation.JsonIgnore
import java.math.BigDecimal
import ru.lanterix.terminal.common.OrderItemElement

data class OrderDeliveryItem(
    override val product: OrderItemDelivery,
    override var priceCorrectionSum: BigDecimal,
    override var markupToMinPrice: BigDecimal,
    override val quantity: BigDecimal,
    override var discountSum: BigDecimal,
    override var markupSum: BigDecimal,
    val organizationId: Int,
) : OrderItemElement {

    /**
     * Overridden only to add JsonIgnore, which keeps the computed total out of serialized JSON.
     */
    @JsonIgnore
    override fun totalPrice(): BigDecimal = super.totalPrice()

    /**
     * Same reason: excluded from JSON, with the calculation unchanged.
     */
    @JsonIgnore
    override fun totalPriceIncludingDiscount(): BigDecimal = super.totalPriceIncludingDiscount()
}
