/*
 * A predicate over an order document that delegates to checkModifiable(), usable as a filter
 * function.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object ModifiableChecker : (OrderDocumentV2) -> Boolean {
    override fun invoke(orderDocument: OrderDocumentV2): Boolean {
        return orderDocument.checkModifiable()
    }
}
