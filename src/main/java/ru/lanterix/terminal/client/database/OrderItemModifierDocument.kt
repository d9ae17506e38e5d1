/*
 * A stored modifier of an order item, serialized with Jackson. It wraps the OrderItemModifier
 * product together with mutable sums, quantity and status. The cooking place and organization are
 * kept as nullable fields under the JSON names "cookingPlaceId" and "organizationId". The
 * interface exposes them as non-null getters marked @JsonIgnore, along with name, prices and the
 * exclusion flags taken from the product.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal
import java.util.UUID

import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.OrderItemModifier
import ru.lanterix.terminal.orders.OrderItemModifierListItem

data class OrderItemModifierDocument(
    val product: OrderItemModifier,
    var priceCorrectionSum: BigDecimal = BigDecimal.ZERO,
    var markupToMinPrice: BigDecimal = BigDecimal.ZERO,
    override var id: String = UUID.randomUUID().toString(),
    override var quantity: BigDecimal,
    override var discountSum: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("cookingPlaceId") var nullableCookingPlaceId: Int?,
    override var markupSum: BigDecimal = BigDecimal.ZERO,
    override var status: OrderItemStatus = OrderItemStatus.NEW,
    @JsonProperty("organizationId") var nullableOrganizationId: Int?
) : OrderDocumentItemProductElement {
    /**
     * Copies a list item field by field, and throws if the item has no id.
     */
    constructor(item: OrderItemModifierListItem) : this(
        item.product,
        item.priceCorrectionSum,
        item.markupToMinPrice,
        item.id!!,
        item.quantity,
        item.discountSum,
        item.cookingPlaceId,
        item.markupSum,
        item.status,
        item.organizationId
    )

    /**
     * Throws a NullPointerException when nullableCookingPlaceId is null, which also applies to
     * toKitchenOrderItem on the owning item.
     */
    override val cookingPlaceId: Int
        @JsonIgnore
        get() = nullableCookingPlaceId!!
    override val organizationId: Int
        @JsonIgnore
        get() = nullableOrganizationId!!
    override val excludeDiscount: Boolean
        @JsonIgnore
        get() = product.excludeDiscount
    override val excludeMarkup: Boolean
        @JsonIgnore
        get() = product.excludeMarkup
    override val name: String
        @JsonIgnore
        get() = product.name
    override val price: BigDecimal
        @JsonIgnore
        get() = product.price!!
    /**
     * Unlike price, which throws when the product price is missing, a missing minPrice falls back
     * to zero.
     */
    override val minPrice: BigDecimal
        @JsonIgnore
        get() = product.minPrice ?: BigDecimal.ZERO
}
