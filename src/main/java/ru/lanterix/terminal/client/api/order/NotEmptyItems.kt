/*
 * Predicate that passes an item list only when it has at least one element.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderItemDocument

internal object NotEmptyItems : (List<OrderItemDocument>) -> Boolean {

    override fun invoke(it: List<OrderItemDocument>): Boolean {
        return it.isNotEmpty()
    }
}
