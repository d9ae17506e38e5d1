/*
 * Copies a found payment type document's id onto the transaction given at construction and returns
 * true, so a Mono map signals that an id was set.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class SetPaymentTypeIdFromDocument(
        private val transaction: PaymentTransaction
) : (PaymentTypeDocument) -> Boolean {
    override fun invoke(paymentTypeDocument: PaymentTypeDocument): Boolean {
        transaction.paymentTypeId = paymentTypeDocument.id
        return true
    }
}
