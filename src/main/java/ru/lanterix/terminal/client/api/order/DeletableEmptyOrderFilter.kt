/*
 * Predicate that is true only for an updatable order with no payment transactions; an updatable
 * order holding one payment fails it.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private object DeletableEmptyOrderFilter : (OrderDocumentV2) -> Boolean {
    override fun invoke(p1: OrderDocumentV2): Boolean = p1.updatable && p1.paymentTransactions.isEmpty()
}
