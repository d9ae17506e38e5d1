/*
 * Tells whether a payment transaction points at the given payment document by id; one with no pos
 * payment matches only if that id is null too.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class PaymentDocumentMatcher(private val posPaymentDocument: PosPaymentDocument) : (PaymentTransaction) -> Boolean {
    override fun invoke(it: PaymentTransaction): Boolean {
        return it.posPayment?.posPaymentDocumentId == posPaymentDocument.id
    }
}
