/*
 * Discards the saved order and returns the held refund document, so the refund chain keeps its own
 * result type.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PosRefundDocument

internal class ReturnRefundDocument(private val paymentDocument: PosRefundDocument) : (OrderDocumentV2) -> PosRefundDocument {
    override fun invoke(order: OrderDocumentV2): PosRefundDocument {
        return paymentDocument
    }
}
