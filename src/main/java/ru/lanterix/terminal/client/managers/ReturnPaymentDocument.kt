/*
 * Mapper that discards the order it receives and emits the stored payment document once the order
 * update finishes.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PosPaymentDocument

internal class ReturnPaymentDocument(private val paymentDocument: PosPaymentDocument) : (OrderDocumentV2) -> PosPaymentDocument {
    override fun invoke(order: OrderDocumentV2): PosPaymentDocument {
        return paymentDocument
    }
}
