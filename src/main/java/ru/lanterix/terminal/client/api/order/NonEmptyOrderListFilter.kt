/*
 * Predicate that passes a list of sub-orders only when it holds at least one document.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class NonEmptyOrderListFilter : Function1<MutableList<OrderDocumentV2>, Boolean> {
    override fun invoke(orderDocuments: MutableList<OrderDocumentV2>): Boolean {
        return orderDocuments.isNotEmpty()
    }
}
