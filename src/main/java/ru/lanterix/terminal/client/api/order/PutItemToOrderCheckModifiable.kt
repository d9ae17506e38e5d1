/*
 * Predicate that delegates to the order document's own checkModifiable result, for use as a
 * filter.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

object PutItemToOrderCheckModifiable : (OrderDocumentV2) -> Boolean {
    override fun invoke(order: OrderDocumentV2): Boolean =
        order.checkModifiable()
}
