/*
 * Matches a transaction whose posPayment carries the given document id. A transaction with no
 * posPayment never matches, because null differs from the non-null id.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.orders.PaymentTransaction

internal class PosPaymentIdMatcher(private val posPaymentDocumentId: String) :
    (PaymentTransaction) -> Boolean {
    override fun invoke(t: PaymentTransaction): Boolean =
        t.posPayment?.posPaymentDocumentId == posPaymentDocumentId
}
