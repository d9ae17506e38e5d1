/*
 * Describes a modifier chosen for an order item and kept as its own line. It carries the product,
 * quantity, discount, markup and price-correction sums, status and cooking place required by
 * OrderItemProductElement. Its price totals come from that interface's default implementations.
 */
package ru.lanterix.terminal.orders

import com.fasterxml.jackson.annotation.JsonIgnore
import java.math.BigDecimal
import ru.lanterix.terminal.common.MarkingAvailableMode
import ru.lanterix.terminal.common.OrderItemProductElement
import ru.lanterix.terminal.common.OrderItemStatus

/**
 * Позиция в списке модификаторов позиции заказа, выбранный сотрудником при заказе
 * и стоящий отдельной строчкой
 */
data class OrderItemModifierListItem(
    /**
     * Идентификатор в системе терминала
     */
    var id: String?,

    override val product: OrderItemModifier,

    override val quantity: BigDecimal,

    override var discountSum: BigDecimal = BigDecimal.ZERO,
    override var markupSum: BigDecimal = BigDecimal.ZERO,
    override var priceCorrectionSum: BigDecimal = BigDecimal.ZERO,
    override var markupToMinPrice: BigDecimal = BigDecimal.ZERO,
    override var status: OrderItemStatus = OrderItemStatus.NEW,

    override var cookingPlaceId: Int,

    var organizationId: Int,
    var markingInfo : MarkingAvailableMode? = null
) : OrderItemProductElement {

    @JsonIgnore
    override fun totalPrice(): BigDecimal {
        // Delegates to the interface default; the override exists only to attach the annotation.
        return super.totalPrice()
    }

    /**
     * Same as totalPrice: hidden from Jackson and computed by the interface default.
     */
    @JsonIgnore
    override fun totalPriceIncludingDiscount(): BigDecimal {
        return super.totalPriceIncludingDiscount()
    }

}
