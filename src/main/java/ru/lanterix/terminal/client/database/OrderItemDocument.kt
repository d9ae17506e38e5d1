/*
 * Holds one dish line of an order in its client database form, with its modifier documents,
 * pricing, discount and markup sums, kitchen routing and marking data, and turns it into the
 * OrderItem model through toOrderItem. The class implements OrderDocumentItemProductElement, so
 * its name, prices, sums and exclusion flags are also read through that interface. Most fields are
 * mutable, so a conversion reflects the values held at the moment it is called.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonIgnore
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.UUID
import ru.lanterix.terminal.common.KitchenerCancellingProposition
import ru.lanterix.terminal.common.MarkingAvailableMode
import ru.lanterix.terminal.common.NomenclatureItemSellingType
import ru.lanterix.terminal.common.OrderItemCourse
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemDish
import ru.lanterix.terminal.orders.OrderItemModifier
import ru.lanterix.terminal.orders.OrderItemModifierListItem

/**
 * Each instance built without an explicit id gets a fresh random UUID string, so two documents for
 * the same dish stay distinct, while copy() keeps the existing id unless one is passed. The
 * defaults start a line as NEW for guest index 0, with zero discount and markup, no modifiers and
 * an unspecified course.
 */
data class OrderItemDocument(
    val dishId: Int,
    var dishName: String,
    val guestIdx: Int = 0,
    var marking: String? = null,
    var dishTaxValue: BigDecimal? = null,
    var dishPaths: List<Int> = listOf(),
    var tagPaths: List<Int> = listOf(),
    var dishSellingType: NomenclatureItemSellingType?,
    var salePlaceId: Int,
    var itemModifiers: List<OrderItemModifierDocument> = Collections.emptyList(),
    var modifiersLinksHash: String? = null,
    override var organizationId: Int,
    override var minPrice: BigDecimal,
    var kitchenerCancellingProposition: KitchenerCancellingProposition? = null,
    val cookingTime: Int? = null,
    val tagId: Int? = null,
    val priceModifierId: Int? = null,
    var priceItemModifierOfferDiscountValue: BigDecimal? = null,
    var barCode: String? = null,
    var unitWeight: BigDecimal? = null,
    var gtin: String? = null,
    var comment: String? = null,
    override var id: String = UUID.randomUUID().toString(),
    override val price: BigDecimal,
    override var quantity: BigDecimal,
    override var discountSum: BigDecimal = BigDecimal.ZERO,
    override var markupSum: BigDecimal = BigDecimal.ZERO,
    override var status: OrderItemStatus = OrderItemStatus.NEW,
    override var cookingPlaceId: Int,
    override var excludeDiscount: Boolean = false,
    override var excludeMarkup: Boolean = false,
    val dishCategoryName: String? = null,
    var course: OrderItemCourse = OrderItemCourse.NOT_SPECIFIED,
    var markingInfo: MarkingAvailableMode? = null,
    var nomenclatureGuid: String? = null
    ) : OrderDocumentItemProductElement {


    // Exposes dishName as the interface name. JsonIgnore on the getter keeps it out of serialized
    // output, so only dishName is written.
    @get:JsonIgnore
    override val name: String
        get() = dishName

    // Builds a new OrderItem from the current field values on every call. Each modifier document
    // becomes an OrderItemModifierListItem whose cooking place and organization fall back to 0
    // when null. The dish minPrice is rounded to two places with HALF_DOWN, so 10.125 becomes
    // 10.12 while 10.126 becomes 10.13, and price passes unrounded. An empty gtin is sent as null,
    // so OrderItem never receives an empty string there. The dish name comes from the name getter,
    // which returns dishName.
    fun toOrderItem() = OrderItem(
        id = this.id,
        guestIdx = this.guestIdx,
        quantity = this.quantity,
        marking = this.marking,
        itemModifiers = this.itemModifiers.map { m -> OrderItemModifierListItem(
            id = m.id,
            product = OrderItemModifier(
                id = m.product.id,
                name = m.name,
                price = m.price,
                min = m.product.min,
                max = m.product.max,
                modifierGroupInfo = m.product.modifierGroupInfo,
                minPrice = m.minPrice,
                excludeDiscount = m.excludeDiscount,
                excludeMarkup = m.excludeMarkup
            ),
            quantity = m.quantity,
            cookingPlaceId = m.nullableCookingPlaceId ?: 0,
            organizationId = m.nullableOrganizationId ?: 0,
            discountSum = m.discountSum,
            markupSum = m.markupSum
        ) },
        modifiersLinksHash = this.modifiersLinksHash,
        salePlaceId = this.salePlaceId,
        cookingPlaceId = this.cookingPlaceId,
        course = this.course,
        product = OrderItemDish(
            id = this.dishId,
            name = this.name,
            price = this.price,
            sellingType = this.dishSellingType,
            paths = this.dishPaths,
            tagPaths = this.tagPaths,
            taxValue = this.dishTaxValue,
            minPrice = this.minPrice.setScale(2, RoundingMode.HALF_DOWN),
            excludeDiscount = this.excludeDiscount,
            excludeMarkup = this.excludeMarkup,
            barCode = this.barCode,
            unitWeight = this.unitWeight,
            gtin = this.gtin?.takeIf { it.isNotEmpty() }
        ),
        kitchenerCancellingProposition = this.kitchenerCancellingProposition,
        cookingTime = this.cookingTime,
        priceModifierId = this.priceModifierId,
        comment = this.comment,
        status = this.status,
        priceItemModifierOfferDiscountValue = priceItemModifierOfferDiscountValue,
        markupSum = this.markupSum,
        discountSum = this.discountSum,
        markingInfo = this.markingInfo,
        nomenclatureGuid = this.nomenclatureGuid
        )


}
