package ru.lanterix.terminal.client.api.order

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor
import ru.lanterix.terminal.common.DiscountType
import ru.lanterix.terminal.common.OrderItemElement
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemModifierListItem
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.totalBonuses
import ru.lanterix.terminal.orders.totalCard
import ru.lanterix.terminal.orders.totalCash

class OrderCalculator {
    /**
     * HALF_UP to two places, e.g. 2.345 becomes 2.35 and 2.344 becomes 2.34.
     */
    private fun round(value: BigDecimal): BigDecimal {
        return value.setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Mutates and returns the same order. deliveryItem counts toward the base sum but gets no
     * price modifiers.
     */
    fun calc(order: OrderV2): OrderV2 {

        // Получаем все элементы для расчёта
        val itemElements = mutableListOf<OrderItemElement>().apply {
            addAll(order.items)
            order.deliveryItem?.let { add(it) }
        }

        // Подсчитываем сумму всех блюд
        val totalSum = itemElements.fold(BigDecimal(0)) { acc, item ->
            acc.add(item.calcItemSum())
        }

        // Округляем до 2 знаков
        order.totalSum = round(totalSum)

        order.totalCash = order.paymentTransactions.totalCash
        order.totalCard = order.paymentTransactions.totalCard
        order.totalBonuses = order.paymentTransactions.totalBonuses

        // Return totals are added onto the order's existing values, not reset first.
        order.receipts.forEach {
            if (it.returned) {
                order.totalReturnCash = order.totalReturnCash.add(it.totalCash)
                order.totalReturnCard = order.totalReturnCard.add(it.totalCard)
                order.totalReturnBonuses = order.totalReturnBonuses.add(it.totalBonuses)
            }
        }

        // 1) Применяем все Наценки Позиций
        calculateItemsByPm(order.priceModifiers, order.items)

        // 2) Применяем все Скидка|Наценка на все Позиции
        calculateItemsByPmOfferDiscountValue(order.items)
        // 3) Заливаем в модел
        // Сумма скидок по всем позициям (включая модификаторы)
        order.discountSum = calculateDiscountSum(order.items)
        // Сумма наценок по всем позициям (включая модификаторы)
        order.markupSum = calculateMarkupSum(order.items)
        // Итоговая корректировка цены: наценки минус скидки
        order.priceCorrectionSum = order.markupSum - order.discountSum
        // baseSum keeps the rounded sum before corrections. totalSum then takes markups minus
        // discounts.
        order.baseSum = order.totalSum
        order.totalSum += order.priceCorrectionSum

        return order
    }

    // Сумма скидок по всем позициям (включая модификаторы)
    private fun calculateDiscountSum(items: List<OrderItem>): BigDecimal =
        items.fold(BigDecimal(0)) { acc, item ->
            acc + item.discountSum
        } + items.flatMap { it.itemModifiers }.fold(BigDecimal(0)) { acc, item ->
            acc + item.discountSum
        }

    // Сумма наценок по всем позициям (включая модификаторы)
    private fun calculateMarkupSum(items: List<OrderItem>): BigDecimal =
        items.fold(BigDecimal(0)) { acc, item ->
            acc + item.markupSum
        } + items.flatMap { it.itemModifiers }.fold(BigDecimal(0)) { acc, item ->
            acc + item.markupSum
        }

    /**
     * Cancelled items are left out, but the included items are still changed in place by
     * calculateItemsByPm.
     */
    fun calculateSumWithPriceModifiers(items: List<OrderItem>, priceModifiers: List<PriceModifier>): BigDecimal {
        val itemsWithoutCanceled = items.filter { it.status != OrderItemStatus.CANCELLED }

        // 1) Применяем все Наценки Позиций
        calculateItemsByPm(priceModifiers, itemsWithoutCanceled)

        // Сумма с учетом Наценок Позиций
        val totalWithPM = round(
            itemsWithoutCanceled.fold(BigDecimal(0)) { acc, item ->
                acc.add(item.calcItemSum())
            }
        )

        // Сумма наценок по всем позициям (включая модификаторы)
        val markupSum = calculateMarkupSum(itemsWithoutCanceled)
        // Сумма скидок по всем позициям (включая модификаторы).
        val discountSum = calculateDiscountSum(itemsWithoutCanceled)

        // Base sum of the items plus markups minus discounts. Only the base sum is rounded here.
        return totalWithPM.add(markupSum).subtract(discountSum)
    }

    /**
     * Changes no sums. Gives the rounded base sum of the items that are not cancelled.
     */
    fun calculateSumWithoutPriceModifiers(items: List<OrderItem>): BigDecimal {
        val itemsWithoutCanceled = items.filter { it.status != OrderItemStatus.CANCELLED }

        return round(
            itemsWithoutCanceled.fold(BigDecimal(0)) { acc, item ->
                acc.add(item.calcItemSum())
            }
        )
    }

    /**
     * Adds onto the discountSum and markupSum already stored on items and modifiers. Nothing here
     * resets them.
     */
    fun calculateItemsByPm(priceModifiers: List<PriceModifier>, items: List<OrderItem>) {
        // Each modifier is applied in the order this returns. Later percent values are taken from
        // sums already changed by earlier ones.
        PriceModifiersService.orderPriceModifiers(priceModifiers).forEach { priceModifier ->
            // Наценкой считается только PM без фиксированной скидки
            val isMarkupPM = priceModifier.fixedDiscount == null && priceModifier.fixedMarkup != null

            // Вытаскиваем Скидку|Наценку из PM
            val discountItem = priceModifier.fixedDiscount
                ?: priceModifier.fixedMarkup
                ?: priceModifier.scheduledDiscount?.toDiscountItem()
            // A modifier with both fixedDiscount and fixedMarkup counts as a discount. A scheduled
            // discount also counts as a discount. With none of the three, nothing is applied.
            // Exactly ["ALL"] in includedOrderItemsIds matches every item. Empty dishes, groups,
            // tags or modifier-group lists mean no restriction. Modifiers are matched by their own
            // id and need a price.
            discountItem?.let { discount ->
                // 1. Берем нжную нам выборку OrderItem-ов, 2. Игнорируем те, которые имеют Исключение для текущего типа (Скидка или Наценка), 3. Складываем дополнительную Скидку|Наценку на поле discountSum|markupSum для OrderItem
                // Сумма Item-ов
                items.asSequence().filter { priceModifier.includedOrderItemsIds.contains(it.id) || (priceModifier.includedOrderItemsIds.size == 1 && priceModifier.includedOrderItemsIds.get(0) == "ALL") }.filter { isMarkupPM && !it.product.excludeMarkup || !isMarkupPM && !it.product.excludeDiscount }.filter { discount.dishes.isEmpty() || discount.dishes.contains(it.product.id) }.filter { discount.dishesGroups.isEmpty() || discount.dishesGroups.intersect(it.product.paths).isNotEmpty() }.filter { discount.tags.isEmpty() || discount.tags.intersect(it.product.tagPaths).isNotEmpty() }.toList().forEach { orderItem ->
                    calculateDiscountForItem(orderItem, discount.value, discount.type, isMarkupPM)
                }

                // Сумма Модификаторов Item-ов
                items.forEach { orderItem ->
                    orderItem.itemModifiers.asSequence().filter { priceModifier.includedOrderItemsIds.contains(it.id) || (priceModifier.includedOrderItemsIds.size == 1 && priceModifier.includedOrderItemsIds.get(0) == "ALL") }.filter { isMarkupPM && !it.product.excludeMarkup || !isMarkupPM && !it.product.excludeDiscount }.filter { discount.modifiersGroups.isEmpty() || it.product.modifierGroupInfo?.let { group -> discount.modifiersGroups.contains(group.id) } == true }.filter { it.product.price != null }.forEach { orderItemModifierListItem ->
                        calculateDiscountForItemModifier(orderItemModifierListItem, discount.value, discount.type, isMarkupPM)
                    }
                }
            }
        }
    }

    /**
     * The offer value is applied as a percent. Only items without excludeDiscount are processed,
     * and that includes the rounding below.
     */
    fun calculateItemsByPmOfferDiscountValue(items: List<OrderItem>) {
        items.filter { !it.product.excludeDiscount }.forEach { orderItem ->
            val priceItemModifierOfferDiscountValue = orderItem.priceItemModifierOfferDiscountValue
            priceItemModifierOfferDiscountValue?.let { _ ->
                calculateDiscountForItem(orderItem, priceItemModifierOfferDiscountValue)

                orderItem.itemModifiers.filter { !it.product.excludeDiscount }.forEach { orderItemModifierListItem ->
                    calculateDiscountForItemModifier(orderItemModifierListItem, priceItemModifierOfferDiscountValue)
                }
            }

            // Sums are rounded only here, so values built up in earlier steps keep full BigDecimal
            // scale until now.
            orderItem.markupSum = round(orderItem.markupSum)
            orderItem.discountSum = round(orderItem.discountSum)
            orderItem.itemModifiers.forEach {
                it.markupSum = round(it.markupSum)
                it.discountSum = round(it.discountSum)

                // Taken after rounding, so it equals the difference of the two stored two-place
                // values.
                it.priceCorrectionSum = it.markupSum - it.discountSum
            }

            orderItem.priceCorrectionSum = orderItem.markupSum - orderItem.discountSum
        }
    }

    /**
     * Raises markupSum by the gap whenever a discount would push the item below minPrice ×
     * quantity. Example: price 100, quantity 1, minPrice 80, 30% discount: discount 30, check 30 +
     * 80 = 110 > 100, so markup += (30 − 100) + 80 = 10, and the net is 100 − 30 + 10 = 80.
     * Percent values use the current sum, including earlier discounts and markups, so results
     * depend on call order.
     */
    private fun calculateDiscountForItem(
        orderItem: OrderItem,
        discountValue: BigDecimal,
        type: DiscountType = DiscountType.PERCENT,
        isMarkup: Boolean = false
    ) {
        // Полная сумма блюда
        val itemTotal = (orderItem.product.price ?: BigDecimal.ZERO).multiply(orderItem.quantity)
        // Сумма блюда за вычетом уже имеющейся скидки
        val itemDiscountSum = itemTotal - orderItem.discountSum
        // Текущая сумма блюда с учётом скидок и наценок
        var totalDiscountSum = (itemDiscountSum + orderItem.markupSum)
        // Сумма минимальной цены этого блюда
        val totalMinimumItemSum = (orderItem.product.minPrice ?: BigDecimal.ZERO).multiply(orderItem.quantity)
        // Сумма скидки значение
        var discountSumValue = if (type == DiscountType.ABSOLUTE) {
            // Абсолютная скидка считается только на целое количество
            val quantity = BigDecimal(floor(orderItem.quantity.toDouble()).toString())
            // Absolute values count only whole units, and this sum, used by the minimum-price
            // check, is rebuilt on the same whole units. Example: quantity 2.5, value 10: the
            // discount is 20 and the sum is price × 2.
            totalDiscountSum =
                (orderItem.product.price ?: BigDecimal.ZERO).multiply(quantity) - orderItem.discountSum + orderItem.markupSum
            discountValue.multiply(quantity)
        } else {
            (totalDiscountSum).multiply(discountValue).divide(
                BigDecimal.valueOf(100)
            )
        }

        // 1) Расчитываем Наценку
        if (isMarkup) {
            orderItem.markupSum += discountSumValue
        }
        // 2) или расчитыаем Скидку (сложнее, с учетом минимальной цены)
        else {
            // Сумма скидок
            orderItem.discountSum += discountSumValue

            // Итоговая сумма скидок и суммы минимальной цены
            val totalCheckSum = discountSumValue + totalMinimumItemSum
            // Если скидка опускает сумму ниже минимальной цены, добавляем наценку до минимальной цены
            if (totalDiscountSum < totalCheckSum) {
                // Расчитываем минимальную цену учитывая его ограничения скидки
                val allDiff = (discountSumValue - totalDiscountSum) + totalMinimumItemSum
                // Цена с учетом минимальной, может быть больше начальной
                orderItem.markupSum = orderItem.markupSum + allDiff

                // Считаем наценочную к минимальной цене
                orderItem.markupToMinPrice += (discountSumValue - totalDiscountSum) + totalMinimumItemSum
            }
        }


    }

    /**
     * Same rules as for items, except an absolute value is multiplied by the full, possibly
     * fractional, quantity.
     */
    private fun calculateDiscountForItemModifier(
        modifier: OrderItemModifierListItem,
        discountValue: BigDecimal,
        type: DiscountType = DiscountType.PERCENT,
        isMarkup: Boolean = false
    ) {
        // Полная сумма модификатора
        val itemTotal = (modifier.product.price ?: BigDecimal.ZERO).multiply(modifier.quantity)
        // Текущая сумма модификатора с учётом скидок и наценок
        val totalDiscountSum = (itemTotal - modifier.discountSum + modifier.markupSum)
        // Сумма минимальной цены этого модификатора
        val totalMinimumItemSum = (modifier.product.minPrice ?: BigDecimal.ZERO).multiply(modifier.quantity)
        // Сумма скидки значение
        var discountSumValue =
            if (type == DiscountType.ABSOLUTE) discountValue.multiply(modifier.quantity) else (totalDiscountSum).multiply(
                discountValue
            ).divide(BigDecimal.valueOf(100))

        // 1) Расчитываем Наценку
        if (isMarkup) {
            modifier.markupSum = modifier.markupSum + discountSumValue
        }
        // 2) или расчитыаем Скидку (сложнее, с учетом минимальной цены)
        else {
            // Сумма скидок
            modifier.discountSum += discountSumValue

            // Итоговая сумма скидок и суммы минимальной цены
            val totalCheckSum = discountSumValue + totalMinimumItemSum
            // Если скидка опускает сумму ниже минимальной цены, добавляем наценку до минимальной цены
            if (totalDiscountSum < totalCheckSum) {
                // Расчитываем минимальную цену учитывая его ограничения скидки
                val allDiff = (discountSumValue - totalDiscountSum) + totalMinimumItemSum
                // Цена с учетом минимальной, может быть больше начальной
                modifier.markupSum += allDiff

                // Считаем наценочню к минимальной цене
                modifier.markupToMinPrice += (discountSumValue - totalDiscountSum) + totalMinimumItemSum
            }
        }
    }
}
