/*
 * Counts how many whole times a combo condition is met by an order. Items are kept only when they
 * match the condition's type and id, are not cancelled by either status, and have no price
 * modifier. Their absolute quantities are summed and divided by the condition quantity, rounding
 * down. A result that is not positive becomes zero.
 */
package ru.lanterix.terminal.client.validators.offers.multiplicity

import java.math.BigDecimal
import java.math.RoundingMode

import org.springframework.stereotype.Service

import ru.lanterix.terminal.common.Condition
import ru.lanterix.terminal.common.ConditionType
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.OrderItem

@Service
class OfferComboMultiplicityService {
    fun calculateMultiplicity(items: List<OrderItem>, condition: Condition): BigDecimal {
        // Absolute values stop negative quantities from lowering the sum: items of 3 and -2 sum to
        // 5, and with a condition quantity of 2 the result is 2.
        val quantity = items.filter { item ->
            when (condition.type) {
                ConditionType.TAG -> item.product.tagPaths.contains(condition.id)
                ConditionType.GROUP -> item.product.paths.contains(condition.id)
                ConditionType.DISH -> item.product.id == condition.id
            } && item.status != OrderItemStatus.CANCELLED && item.status != OrderItemStatus.KITCHENER_CANCELLED && item.priceModifierId == null
        }.map { it.quantity.abs() }.fold(BigDecimal.ZERO, BigDecimal::add)
        // A zero condition quantity makes BigDecimal.divide throw ArithmeticException. A positive
        // one can only give zero or more, so takeIf matters only when the condition quantity is
        // negative.
        return quantity.divide(condition.quantity, 0, RoundingMode.DOWN).takeIf { it > BigDecimal.ZERO }
                ?: BigDecimal.ZERO
    }
}
