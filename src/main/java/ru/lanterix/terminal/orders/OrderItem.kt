/*
 * Models one order line: a dish with its quantity, guest index, course, sale and cooking places,
 * optional modifiers and marking data, and money adjustments (discount, markup, price correction,
 * markup to minimum price) that start at zero. Its status starts as NEW. It supplies the
 * OrderItemProductElement members through overridden constructor properties, and Jackson skips the
 * modifier offer discount value.
 */
package ru.lanterix.terminal.orders

import com.fasterxml.jackson.annotation.JsonIgnore
import java.math.BigDecimal
import ru.lanterix.terminal.common.KitchenerCancellingProposition
import ru.lanterix.terminal.common.MarkingAvailableMode
import ru.lanterix.terminal.common.OrderItemCourse
import ru.lanterix.terminal.common.OrderItemProductElement
import ru.lanterix.terminal.common.OrderItemStatus

/**
 * Because this is a data class, equals, hashCode and copy include the mutable var properties, so
 * changing quantity, sums, status or modifiers also changes its hash code.
 */
data class OrderItem(
    val id: String,
    val guestIdx: Int,
    val marking: String? = null,
    val salePlaceId: Int,
    var itemModifiers: List<OrderItemModifierListItem> = emptyList(),
    var modifiersLinksHash: String? = null,
    val kitchenerCancellingProposition: KitchenerCancellingProposition? = null,
    val cookingTime: Int? = null,
    val priceModifierId: Int? = null,
    val comment: String? = null,
    val course: OrderItemCourse,
    override val product: OrderItemDish,
    override var quantity: BigDecimal,
    override val cookingPlaceId: Int,
    override var discountSum: BigDecimal = BigDecimal.ZERO,
    override var markupSum: BigDecimal = BigDecimal.ZERO,
    override var priceCorrectionSum: BigDecimal = BigDecimal.ZERO,
    override var markupToMinPrice: BigDecimal = BigDecimal.ZERO,
    override var status: OrderItemStatus = OrderItemStatus.NEW,
    @field:JsonIgnore var priceItemModifierOfferDiscountValue: BigDecimal?= null,
    var markingInfo: MarkingAvailableMode? = null,
    var nomenclatureGuid: String? = null
) : OrderItemProductElement
