/*
 * Function object that ignores the payment document passed to it and returns the transaction given
 * at construction.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class PaymentTransactionForPaymentDocument(private val transaction: PaymentTransaction)
    : (PosPaymentDocument) -> PaymentTransaction {
    override fun invoke(p: PosPaymentDocument) = transaction
}
