package ru.lanterix.terminal.orders

import java.math.BigDecimal

/**
 * Позиция в заказе.
 */
interface OrderItemProduct {

    /**
     * Идентификатор позиции в прайс-листе
     */
    val id: Int

    /**
     * Название блюда
     */
    var name: String

    /**
     * Цена блюда
     */
    var price: BigDecimal?

    /**
     * Минимальная цена блюда
     */
    val minPrice: BigDecimal?

    /**
     * Исключить блюдо из скидок
     */
    val excludeDiscount: Boolean

    /**
     * Исключить блюдо из наценок
     */
    val excludeMarkup: Boolean
}
