/*
 * Decides whether an order item matches an offer's dish filters: each of the id, group and tag
 * lists must be empty or share an entry with the product, which must not exclude discounts.
 */
package ru.lanterix.terminal.client.validators.offers.common

import ru.lanterix.terminal.client.database.OfferDocument
import ru.lanterix.terminal.orders.OrderItem

/**
 * Example: empty dishesIds, groupsIds {g1}, paths [g0, g1], empty tagsIds and excludeDiscount
 * false give true.
 */
fun doesDishPassFilter(orderItem: OrderItem, offerItem: OfferDocument): Boolean =
    (offerItem.dishesFilters.dishesIds.any { it == orderItem.product.id } || offerItem.dishesFilters.dishesIds.isEmpty()) &&
        (offerItem.dishesFilters.groupsIds.intersect(orderItem.product.paths.toSet()).isNotEmpty() ||
            offerItem.dishesFilters.groupsIds.isEmpty()) &&
        (offerItem.dishesFilters.tagsIds.intersect(orderItem.product.tagPaths.toSet()).isNotEmpty() ||
            offerItem.dishesFilters.tagsIds.isEmpty()) &&
        !orderItem.product.excludeDiscount
