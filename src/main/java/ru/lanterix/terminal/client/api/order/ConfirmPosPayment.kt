/*
 * Marks a payment transaction confirmed, attaches the data of a POS payment record to it, and
 * returns the order document given at construction.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.orders.PaymentTransaction

class ConfirmPosPayment(
  private val orderDocumentV2: OrderDocumentV2,
  private val paymentTransaction: PaymentTransaction
) : (PosPaymentDocument) -> OrderDocumentV2 {
  override fun invoke(posPaymentDocument: PosPaymentDocument): OrderDocumentV2 {
    paymentTransaction.confirmed = true

    paymentTransaction.posPayment = posPaymentDocument.toPosPaymentData()

    // The document is returned as is, not copied. PaymentTransactionConfirmer takes the changed
    // transaction from this document's own list.
    return orderDocumentV2
  }
}
