/*
 * Adds one guest to a table order, ignoring the order argument, and mutates and returns the same
 * table document.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class IncrementGuestCount(
    private val tableOrderDocument: TableOrderDocument
) : Function1<OrderDocumentV2, TableOrderDocument> {
    override fun invoke(orderDocument: OrderDocumentV2): TableOrderDocument {
        // A count of 3 becomes 4; an unknown null count stays null rather than starting at 1.
        if (tableOrderDocument.guestCount != null) {
            tableOrderDocument.guestCount = tableOrderDocument.guestCount!! + 1
        } else {
            tableOrderDocument.guestCount = null
        }
        return tableOrderDocument
    }
}
