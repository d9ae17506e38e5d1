/*
 * Turns incoming order items into stored order-item documents by reactively loading the dish and
 * its organization, after first checking and enriching the item's modifiers. orderItemContext
 * fixes the order of steps: dish lookup, then validateOrderItem, then organization lookup, then
 * the caller's builder. validateOrderItem changes the item's modifier objects in place, so the
 * builder in createOrderItemDocument maps modifiers that already carry ids, link data and catalog
 * fields. Any missing dish or organization leaves the result empty rather than failing.
 */
package ru.lanterix.terminal.client.api.order

import java.math.BigDecimal
import java.util.UUID

import org.springframework.stereotype.Service

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.order.exceptions.OrderItemModifiersException
import ru.lanterix.terminal.client.database.DishDocument
import ru.lanterix.terminal.client.database.DishDocumentRepository
import ru.lanterix.terminal.client.database.ModifierDocumentRepository
import ru.lanterix.terminal.client.database.ModifierGroupDocumentRepository
import ru.lanterix.terminal.client.database.ModifierLinkDocumentRepository
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.OrderItemModifierDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemModifierGroup
import ru.lanterix.terminal.orders.OrderItemModifierListItem

@Service
class OrderItemService(
    val organizationDocumentRepository: OrganizationDocumentRepository,
    val dishDocumentRepository: DishDocumentRepository,
    val modifierLinkDocumentRepository: ModifierLinkDocumentRepository,
    val modifierDocumentRepository: ModifierDocumentRepository,
    val modifierGroupDocumentRepository: ModifierGroupDocumentRepository,
    val applicationState: ApplicationState,
    val replicationService: ReplicationService
) {

    /**
     * Runs body only after validation succeeds. The validated modifier list is discarded, and only
     * the in-place changes to item are kept. An empty dish or organization lookup completes empty
     * without calling body. A validation error propagates as the result's error.
     */
    private inline fun orderItemContext(
        item: OrderItem,
        crossinline body: (DishDocument, OrganizationDocument) -> OrderItemDocument
    ): Mono<OrderItemDocument> =
        dishDocumentRepository.findById(item.product.id)
            .flatMap { dish -> validateOrderItem(item).map { dish } }
            .flatMap { dish ->
                organizationDocumentRepository.findById(dish.organizationId)
                    .map { organization -> body(dish, organization) }
            }

    /**
     * Fails when a required standalone modifier is missing. Otherwise it resolves each applied
     * modifier against its catalog entry and its dish link, and returns the enriched modifiers.
     */
    fun validateOrderItem(orderItem: OrderItem): Mono<List<OrderItemModifierListItem>> {
        val productId = orderItem.product.id

        // Links with min above zero are the required modifiers for this dish.
        return modifierLinkDocumentRepository.findByDishIdAndMinGreaterThan(productId, 0)
            .filter { link ->
                if (link.group) {
                    // Group links are not checked here, so required groups never cause this error.
                    return@filter false
                }
                val appliedModifierId = link.modifierId
                // Keeps only required modifiers that no applied modifier matches, so an empty list
                // means every requirement is met.
                return@filter orderItem.itemModifiers.none { item -> item.product.id == appliedModifierId }
            }
            .collectList()
            .flatMap { unsatisfiedModifiers ->

                if (unsatisfiedModifiers.isNotEmpty()) {
                    return@flatMap Mono.error(OrderItemModifiersException.UnsatisfiedAppliedModifiers)
                }

                // Each modifier needs both a catalog entry and a dish link. If either is empty,
                // zipWith completes empty and that modifier is left out of the list. flatMap can
                // also return the modifiers in a different order than they were applied.
                Flux.fromIterable(orderItem.itemModifiers)
                    .flatMap { itemModifier ->
                        return@flatMap modifierDocumentRepository.findById(itemModifier.product.id).zipWith(
                            modifierLinkDocumentRepository.findByDishIdAndModifierId(orderItem.product.id, itemModifier.product.id)
                        ).flatMap { modifierModifierLinkTuple ->
                            itemModifier.cookingPlaceId = modifierModifierLinkTuple.t2.cookingPlaceId
                            // Cooking place and organization come from the link on every call,
                            // even for modifiers that already have an id.
                            itemModifier.organizationId = modifierModifierLinkTuple.t2.organizationId
                            // Only modifiers without an id are new. They get a random id plus
                            // catalog fields, while existing modifiers keep the name and price
                            // they already have.
                            if (itemModifier.id == null) {
                                itemModifier.id = UUID.randomUUID().toString()
                                val modifierProduct = itemModifier.product
                                val modifier = modifierModifierLinkTuple.t1
                                val link = modifierModifierLinkTuple.t2

                                modifierProduct.apply {
                                    name = modifier.name
                                    // Price and min/max come from the dish-specific link, and the
                                    // other fields come from the modifier itself.
                                    price = link.price
                                    minPrice = modifier.minPrice
                                    min = link.min
                                    max = link.max
                                    excludeDiscount = modifier.excludeDiscount
                                    excludeMarkup = modifier.excludeMarkup
                                }
                            }
                            // A null parentId gives an empty Mono, and so does a missing group
                            // link or group record. In each case switchIfEmpty returns the
                            // modifier without group info.
                            Mono.justOrEmpty<Int>(modifierModifierLinkTuple.t1.parentId)
                                .flatMap { parentId ->
                                    modifierLinkDocumentRepository.findByDishIdAndModifierId(
                                        orderItem.product.id,
                                        parentId
                                    ).zipWith(
                                        modifierGroupDocumentRepository.findById(parentId)
                                    )
                                }
                                .map { groupLinkTuple ->
                                    itemModifier.product.modifierGroupInfo = (
                                        OrderItemModifierGroup(
                                            groupLinkTuple.t2.color,
                                            groupLinkTuple.t2.name,
                                            groupLinkTuple.t2.id,
                                            groupLinkTuple.t1.min,
                                            groupLinkTuple.t1.max
                                        )
                                    )
                                    itemModifier
                                }
                                .switchIfEmpty(Mono.just(itemModifier))
                        }
                    }
                    .collectList()
            }
    }

    /**
     * Validation runs before this builder, so item.itemModifiers already hold the enriched values
     * when they are mapped.
     */
    fun createOrderItemDocument(item: OrderItem): Mono<OrderItemDocument> = orderItemContext(item) { dish, organization ->
        OrderItemDocument(
            dishId = dish.id,
            dishName = dish.name,
            guestIdx = item.guestIdx,
            price = dish.price,
            dishTaxValue = dish.taxValue,
            cookingTime = dish.cookingTime,
            cookingPlaceId = dish.cookingPlaceId,
            quantity = item.quantity,
            dishPaths = dish.paths,
            tagId = dish.tagId,
            tagPaths = dish.tagPaths,
            dishSellingType = dish.sellingType,
            itemModifiers = item.itemModifiers.map(::OrderItemModifierDocument),
            modifiersLinksHash = item.modifiersLinksHash,
            priceModifierId = item.priceModifierId,
            organizationId = dish.organizationId,
            salePlaceId = dish.salePlaceId,
            barCode = dish.barCode,
            unitWeight = dish.unitWeight,
            excludeDiscount = dish.excludeDiscount,
            excludeMarkup = dish.excludeMarkup,
            dishCategoryName = dish.categoryName,
            minPrice = dish.minPrice ?: BigDecimal.ZERO,
            markingInfo = item.markingInfo,
            marking = item.marking,
            // Without a Chestny Znak API key the GTIN comes from the dish, or else from the item's marking code
            gtin = if (organization.chestnyZnak?.apiKey == null) {
                // A marking code is used only when it is at least 18 characters long, starts with
                // "01" and has "21" at positions 16 to 17. Example: "0104600000000001" followed by
                // "21XYZ" gives "04600000000001". A non-empty dish GTIN always takes priority, and
                // a code that fails the check gives null.
                dish.gtin.takeIf { !it.isNullOrEmpty() } ?: item.marking
                    ?.takeIf { it.length >= 18 && it.startsWith("01") && it.substring(16, 18) == "21" }
                    ?.substring(2, 16)
            } else null,
            course = item.course,
            nomenclatureGuid = dish.nomenclatureGuid
        )
    }

}
