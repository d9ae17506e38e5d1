/*
 * Discards the order document it receives and returns the payment document it was built with. This
 * lets an order save step rejoin a chain that emits payment documents.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PosPaymentDocument

internal class PaymentDocumentProvider(private val document: PosPaymentDocument) :
    (OrderDocumentV2) -> PosPaymentDocument {
    override fun invoke(orderDocument: OrderDocumentV2): PosPaymentDocument =
        document
}
