/*
 * Applies automatic discounts to a table's orders as price modifiers, in two passes with a fixed
 * order: discounts without a threshold first, then threshold discounts. Because of that order,
 * threshold checks see orders that already carry the scheduled modifiers. Each pass loads the
 * discounts valid on the table's creation date and offers each one to every order that lacks it.
 * It then re-applies every discount the orders already hold, so their target items follow the
 * current items. Item eligibility comes from sale place, dish, tag and dish-group lists, and
 * adding, updating or deleting a modifier is left to PriceModifiersService.
 */
package ru.lanterix.terminal.client.api.discounts

import java.math.BigDecimal
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toFlux
import ru.lanterix.terminal.client.api.order.OrderCalculator
import ru.lanterix.terminal.client.api.order.PriceModifiersService
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.ScheduledDiscountDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.ScheduledDiscountItem

@Service
class DiscountService(
    val scheduledDiscountDocumentRepository: ScheduledDiscountDocumentRepository,
    val priceModifiersService: PriceModifiersService,
) {

    fun processAutoApplyingDiscounts(
        tableOrderDocument: TableOrderDocument,
        orderDocumentV2List: List<OrderDocumentV2>
    ): Mono<List<OrderDocumentV2>> {
        // Discounts are auto-applied only to tables without an online offer id that have at least
        // one order; otherwise the given list is emitted unchanged.
        return if (tableOrderDocument.onlineOfferId == null && orderDocumentV2List.isNotEmpty()) {
            processScheduledDiscounts(tableOrderDocument, orderDocumentV2List)
                .flatMap { processThresholdDiscounts(tableOrderDocument, it) }
        } else {
            Mono.just(orderDocumentV2List)
        }
    }

    /**
     * Runs in two phases: new discounts are offered to each order, then every non-threshold
     * discount tied to an order is re-applied so its target positions are recalculated.
     */
    private fun processScheduledDiscounts(
        tableOrderDocument: TableOrderDocument,
        orderDocumentV2List: List<OrderDocumentV2>
    ): Mono<List<OrderDocumentV2>> {
        // Date bounds are inclusive on both ends and use only the table's creation date;
        // filterByTimeAndActive then checks the discount against the full creation date-time.
        return scheduledDiscountDocumentRepository
            .findByPromoCustomerIdIsNullAndThresholdValueIsNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
                tableOrderDocument.createTime.toLocalDate(),
                tableOrderDocument.createTime.toLocalDate()
            )
            .filter { priceModifiersService.filterByTimeAndActive(it, tableOrderDocument.createTime) }
            .flatMap { discountDocumentV2 ->
                discountDocumentV2
                    .toScheduledDiscountItem()
                    .let { thresholdDiscount ->
                        orderDocumentV2List
                            .toFlux()
                            .map { orderDocumentV2 ->
                                val presentedPriceModifierSameInTable = tableOrderDocument.basicPriceModifiers.find { it.id == thresholdDiscount.id }
                                val presentedPriceModifierSameInOrder = orderDocumentV2.priceModifiers.any { it.id == thresholdDiscount.id }
                                // A discount is added only if neither the order's modifiers nor
                                // the table's basic modifiers have its id; since the table lookup
                                // matches by id, any entry it finds blocks the add. Example: the
                                // table already holds discount 7, so no order gets 7 added here,
                                // though the second phase may still apply it to orders whose items
                                // it mentions.
                                if (!presentedPriceModifierSameInOrder && (presentedPriceModifierSameInTable == null || presentedPriceModifierSameInTable.id != thresholdDiscount.id)) {
                                    applyScheduledDiscount(orderDocumentV2, thresholdDiscount)
                                }
                                // The same order instance is emitted rather than a copy, so later
                                // steps read whatever the service changed on it.
                                orderDocumentV2
                            }
                    }
            }
            .collectList()
            .flatMapMany {
                // Runs after the first phase completes even when no discount was found, because
                // collectList still emits an empty list, and it streams the original orders again
                // rather than the collected result. A table-level modifier counts for an order
                // when its included or excluded item ids mention any of the order's items;
                // modifiers without a scheduled discount pass the null-threshold filter but are
                // dropped by mapNotNull.
                orderDocumentV2List.toFlux()
                    .map { orderDocumentV2 ->
                        val priceModifierDiscounts = tableOrderDocument.basicPriceModifiers
                            .filter { it.scheduledDiscount?.thresholdValue == null }
                            .filter { priceModifier ->
                                orderDocumentV2.items.any { orderItem ->
                                    priceModifier.includedOrderItemsIds.contains(orderItem.id) || priceModifier.excludedOrderItemsIds.contains(orderItem.id)
                                }
                            }
                            .mapNotNull { it.scheduledDiscount }

                        // Существующие скидки тоже нужно обновлять. Из-за изменения расчитываемых сумм выполняется пересчет целевых позиций заказа
                        val presentedDiscounts = orderDocumentV2.priceModifiers
                            .filter { it.scheduledDiscount?.thresholdValue == null }
                            .mapNotNull { it.scheduledDiscount }

                        (presentedDiscounts + priceModifierDiscounts).forEach { thresholdDiscount ->
                            applyScheduledDiscount(orderDocumentV2, thresholdDiscount)
                        }
                        orderDocumentV2
                    }
            }
            .collectList()
            // Если не пустой результат, то возвращаем его, иначе исходный список, для продолжения работы с ним.
            .filter { it.isNotEmpty() }
            .switchIfEmpty(Mono.just(orderDocumentV2List))
    }

    /**
     * Same shape as the scheduled pass, but loads discounts that have a threshold value and looks
     * only at the order's own modifiers, never the table's basic ones.
     */
    private fun processThresholdDiscounts(
        tableOrderDocument: TableOrderDocument,
        orderDocumentV2List: List<OrderDocumentV2>
    ): Mono<List<OrderDocumentV2>> {
        return scheduledDiscountDocumentRepository
            .findByPromoCustomerIdIsNullAndThresholdValueIsNotNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
                tableOrderDocument.createTime.toLocalDate(),
                tableOrderDocument.createTime.toLocalDate()
            )
            .filter { priceModifiersService.filterByTimeAndActive(it, tableOrderDocument.createTime) }
            .flatMap { discountDocumentV2 ->
                discountDocumentV2
                    .toScheduledDiscountItem()
                    .let { thresholdDiscount ->
                        orderDocumentV2List
                            .toFlux()
                            .map { orderDocumentV2 ->
                                val presentedPriceModifier = orderDocumentV2.priceModifiers.any { it.id == thresholdDiscount.id }
                                // Only orders lacking the discount are offered it here;
                                // applyThresholdDiscount still deletes instead of adding when the
                                // order's sum is below the threshold.
                                if (!presentedPriceModifier) {
                                    applyThresholdDiscount(orderDocumentV2, thresholdDiscount)
                                }
                                orderDocumentV2
                            }
                    }
            }
            .collectList()
            .flatMapMany {
                // Re-checks every threshold discount already on each order: one whose sum has
                // fallen below its threshold is deleted, and the others get their target items
                // recomputed.
                orderDocumentV2List.toFlux()
                    .map { orderDocumentV2 ->
                        val priceModifierDiscounts = orderDocumentV2.priceModifiers
                            .filter { it.scheduledDiscount?.thresholdValue != null }
                            .mapNotNull { it.scheduledDiscount }

                        priceModifierDiscounts.forEach { thresholdDiscount ->
                            applyThresholdDiscount(orderDocumentV2, thresholdDiscount)
                        }
                        orderDocumentV2
                    }
            }
            .collectList()
            // Если не пустой результат, то возвращаем его, иначе исходный список, для продолжения работы с ним.
            .filter { it.isNotEmpty() }
            .switchIfEmpty(Mono.just(orderDocumentV2List))
    }

    internal fun applyScheduledDiscount(orderDocumentV2: OrderDocumentV2, thresholdDiscount: ScheduledDiscountItem) {

        val orderDocument = orderDocumentV2
        // The existing modifier is matched by discount id, which decides between adding and
        // updating.
        val currentPriceModifier = orderDocument.priceModifiers.find { it.id == thresholdDiscount.id }

        // Target items come from the discount stored on the existing modifier when there is one,
        // so an order keeps the rules it was given; otherwise they come from the passed discount.
        val orderItemsIds =
            currentPriceModifier?.scheduledDiscount?.let { applicableOrderItemIdsByDiscount(orderDocument.items, it) }
                ?: applicableOrderItemIdsByDiscount(orderDocument.items, thresholdDiscount)

        // In the update branch, items excluded earlier stay excluded while they are still in the
        // order. Example: matching ids [a, b, c] with prior exclusions [b, d] give included [a, c]
        // and excluded [b], and d is dropped. The update is sent even when no item matches.
        if (currentPriceModifier == null) {
            // No modifier is created when no item matches the discount.
            if (orderItemsIds.isNotEmpty()) {
                priceModifiersService.addPriceModifierScheduledDiscount(
                    orderDocument,
                    thresholdDiscount.toPriceModifier(orderItemsIds, listOf())
                )
            }
        } else {
            // Обновление скидки в заказе с проверкой что позиция никогда ранее не была удалена из скидки.
            priceModifiersService.updatePriceModifierScheduledDiscount(
                orderDocument,
                thresholdDiscount.toPriceModifier(
                    orderItemsIds - currentPriceModifier.excludedOrderItemsIds,
                    currentPriceModifier.excludedOrderItemsIds.intersect(orderItemsIds.toSet()).toList()
                )
            )
        }
    }

    /**
     * Same add-or-update logic as applyScheduledDiscount, preceded by a threshold check that
     * removes the discount instead.
     */
    internal fun applyThresholdDiscount(orderDocumentV2: OrderDocumentV2, thresholdDiscount: ScheduledDiscountItem) {

        val orderDocument = orderDocumentV2

        // Если пороговое значение не достигнуто, скидка удаляется из заказа
        if (getGuestCalculatedSum(orderDocument, thresholdDiscount) < thresholdDiscount.thresholdValue) {
            // Example: with thresholdValue 1000, a guest sum of 950 deletes the modifier, while
            // exactly 1000 keeps it, since only a strictly smaller sum fails.
            priceModifiersService.deletePriceModifier(orderDocument, thresholdDiscount.id)
        } else {
            val currentPriceModifier = orderDocument.priceModifiers.find { it.id == thresholdDiscount.id }

            val orderItemsIds =
                currentPriceModifier?.scheduledDiscount?.let { applicableOrderItemIdsByDiscount(orderDocument.items, it) }
                    ?: applicableOrderItemIdsByDiscount(orderDocument.items, thresholdDiscount)

            // Earlier exclusions are kept exactly as in applyScheduledDiscount.
            if (currentPriceModifier == null) {
                if (orderItemsIds.isNotEmpty()) {
                    priceModifiersService.addPriceModifierScheduledDiscount(
                        orderDocument,
                        thresholdDiscount.toPriceModifier(orderItemsIds, listOf())
                    )
                }
            } else {
                // Обновление скидки в заказе с проверкой что позиция никогда ранее не была удалена из скидки.
                priceModifiersService.updatePriceModifierScheduledDiscount(
                    orderDocument,
                    thresholdDiscount.toPriceModifier(
                        orderItemsIds - currentPriceModifier.excludedOrderItemsIds,
                        currentPriceModifier.excludedOrderItemsIds.intersect(orderItemsIds.toSet()).toList()
                    )
                )
            }
        }
    }

    /**
     * Sums only items whose priceItemModifierOfferDiscountValue is null, so items priced through
     * an offer never count toward a threshold.
     */
    private fun getGuestCalculatedSum(orderDocumentV2: OrderDocumentV2, thresholdDiscount: ScheduledDiscountItem): BigDecimal {
        // A new calculator is built on every call; nothing is shared between calls.
        val orderCalculator = OrderCalculator()
        val filteredGuestOrderItems =
            orderDocumentV2.items
                .filter { it.priceItemModifierOfferDiscountValue == null }
                .map { orderItemDocument ->
                    orderItemDocument.toOrderItem()
                }

        // With calcAfterDiscountsApplied, the sum includes every other modifier on the order but
        // leaves out this discount, so the discount does not affect its own threshold check;
        // otherwise plain item prices are summed.
        return if (thresholdDiscount.calcAfterDiscountsApplied) {
            val sums = orderCalculator.calculateSumWithPriceModifiers(
                filteredGuestOrderItems,
                orderDocumentV2.priceModifiers.filter { it.id != thresholdDiscount.id }
            )
            sums
        } else {
            orderCalculator.calculateSumWithoutPriceModifiers(filteredGuestOrderItems)
        }
    }

    /**
     * Passes the discount's four criteria lists to the item filter below.
     */
    private fun applicableOrderItemIdsByDiscount(
        items: List<OrderItemDocument>,
        scheduledDiscountItem: ScheduledDiscountItem
    ): List<String> = items.applicableByDishGroupsAndDishesAndTagsToOrderItemIds(
        discountSalePlaces = scheduledDiscountItem.salePlaces,
        discountDishes = scheduledDiscountItem.dishes,
        discountTags = scheduledDiscountItem.tags,
        discountDishesGroups = scheduledDiscountItem.dishesGroups
    )

    /**
     * An item qualifies when it is not marked excludeDiscount and meets every non-empty criterion,
     * and an empty list means no restriction. Tags and dish groups match when any of the item's
     * path ids is in the list. Each qualifying item yields its own id followed by the ids of its
     * item modifiers, so item i1 with modifiers m1 and m2 gives [i1, m1, m2].
     */
    private fun List<OrderItemDocument>.applicableByDishGroupsAndDishesAndTagsToOrderItemIds(
        discountSalePlaces: List<Int>,
        discountDishes: List<Int>,
        discountTags: List<Int>,
        discountDishesGroups: List<Int>,
    ): List<String> =
        filter { orderItem ->
            !orderItem.excludeDiscount &&
                    (discountSalePlaces.isEmpty() || orderItem.salePlaceId in discountSalePlaces) &&
                    (discountDishes.isEmpty() || orderItem.dishId in discountDishes) &&
                    !(discountTags.isNotEmpty() && orderItem.tagPaths.intersect(discountTags).isEmpty()) &&
                    !(discountDishesGroups.isNotEmpty() && orderItem.dishPaths.intersect(discountDishesGroups).isEmpty())
        }.flatMap { applicable ->
            listOf(applicable.id) + applicable.itemModifiers.map { modifier ->
                modifier.id
            }
        }
}
