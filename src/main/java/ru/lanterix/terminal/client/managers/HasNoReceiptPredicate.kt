/*
 * Accepts an order only while its receipt is null; any receipt value rejects it.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object HasNoReceiptPredicate : (OrderDocumentV2) -> Boolean {
    override fun invoke(orderDocument: OrderDocumentV2): Boolean =
        orderDocument.receipt == null
}
