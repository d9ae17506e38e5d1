/*
 * Drops the refund document and returns the transaction given at construction, so the refund paths
 * emit the same result as the cancel paths.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosRefundDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class RefundTransactionMapper(private val transaction: PaymentTransaction) :
    (PosRefundDocument) -> PaymentTransaction {
    override fun invoke(refundDocument: PosRefundDocument): PaymentTransaction =
        transaction
}
