/*
 * Function object that ignores the refund document passed to it and returns the transaction given
 * at construction.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosRefundDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class PaymentTransactionForRefundDocument(private val transaction: PaymentTransaction)
    : (PosRefundDocument) -> PaymentTransaction {
    override fun invoke(p: PosRefundDocument) = transaction
}
