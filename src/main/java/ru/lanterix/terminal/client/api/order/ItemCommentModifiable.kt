/*
 * Predicate that allows an item comment edit only when the order document's checkModifiable()
 * returns true.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object ItemCommentModifiable : (OrderDocumentV2) -> Boolean {
    override fun invoke(orderDocument: OrderDocumentV2): Boolean {
        return orderDocument.checkModifiable()
    }
}
