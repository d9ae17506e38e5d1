/*
 * Extension functions that move an order item between its forms. They build a stored order item
 * document from an OrderItem, turn a document into a kitchen display item for one cooking place,
 * list an item's priced elements, and record marking data on a document. Modifiers are turned into
 * kitchen display modifiers one by one, each through toKitchenItemModifier.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.api.kds.KitchenDisplayOrderItem
import ru.lanterix.terminal.client.api.kds.KitchenDisplayOrderItemModifier
import ru.lanterix.terminal.common.MarkingAvailableMode
import ru.lanterix.terminal.orders.OrderItem

/**
 * The item and each modifier are flagged separately, each by whether its own cookingPlaceId equals
 * the target. For example, with the item at place 3, a modifier at place 5 and a target of 5, the
 * item gets false and the modifier gets true.
 */
fun OrderItemDocument.toKitchenOrderItem(toCookingPlaceId: Int): KitchenDisplayOrderItem =
    KitchenDisplayOrderItem(
        id,
        dishName,
        quantity,
        toCookingPlaceId == cookingPlaceId,
        itemModifiers.map { it.toKitchenItemModifier(it.cookingPlaceId == toCookingPlaceId) },
        cookingPlaceId.toString(),
        dishId.toString(),
        comment,
        cookingTime,
        dishCategoryName,
        course.toOrderItemCourseExternal()
    )

/**
 * Returns a new list with the modifiers first and the item itself last, so itemModifiers is left
 * unchanged.
 */
fun OrderItemDocument.orderElements(): List<OrderDocumentItemProductElement> =
    itemModifiers.toMutableList<OrderDocumentItemProductElement>().apply { add(this@orderElements) }

/**
 * Throws a NullPointerException if the product has no price or minPrice, because of the !! on
 * those two fields.
 */
fun OrderItem.toOrderItemDocument(organization: Int) = OrderItemDocument(
    dishId = product.id,
    dishName = product.name,
    guestIdx = guestIdx,
    marking = marking,
    dishTaxValue = product.taxValue,
    dishPaths = product.paths,
    tagPaths = product.tagPaths,
    dishSellingType = product.sellingType,
    itemModifiers = itemModifiers.map { OrderItemModifierDocument(it) },
    organizationId = organization,
    barCode = product.barCode,
    unitWeight = product.unitWeight,
    gtin = product.gtin,
    course = course,
    price = product.price!!,
    minPrice = product.minPrice!!,
    quantity = quantity,
    discountSum = discountSum,
    markupSum = markupSum,
    cookingPlaceId = cookingPlaceId,
    salePlaceId = salePlaceId,
    modifiersLinksHash = modifiersLinksHash,
    excludeDiscount = product.excludeDiscount
)

/**
 * A null argument leaves the stored markingInfo or marking as it was, so this call can only set
 * values and never clear them.
 */
fun OrderItemDocument.applyMarking(
    organization: OrganizationDocument,
    markingInfo: MarkingAvailableMode?,
    marking: String?
) {
    if (markingInfo != null) {
        this.markingInfo = markingInfo
    }

    if (marking != null) {
        // Маркировку сохраняем всегда; GTIN берём из самой марки, только если проверить её через API нельзя и GTIN ещё не указан
        if ((marking.length >= 18) && marking.startsWith("01")
            && (marking.substring(16, 18) == "21")
            && (organization.chestnyZnak?.apiKey == null && gtin == null)
        ) {
            // The 14 characters between the leading "01" and the "21" at positions 16 and 17
            // become the GTIN. The length check of at least 18 keeps both substring calls in
            // range, and the local gtin shadows the property, which is why the assignment needs
            // this.
            val gtin = marking.substring(2, 16)
            this.gtin = gtin
        }
        this.marking = marking
    }
}

fun OrderItemModifierDocument.toKitchenItemModifier(enabled: Boolean): KitchenDisplayOrderItemModifier =
    KitchenDisplayOrderItemModifier(id, quantity, name, enabled)
