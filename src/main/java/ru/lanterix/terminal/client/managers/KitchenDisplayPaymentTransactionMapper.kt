/*
 * Ignores the list of kitchen display documents it receives and returns the payment transaction it
 * was built with. This lets a chain carry that transaction on past a display step.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class KitchenDisplayPaymentTransactionMapper(
    private val paymentTransaction: PosDriverPaymentTransaction
) : (List<KitchenDisplayDocument>) -> PosDriverPaymentTransaction {
    override fun invoke(displayDocuments: List<KitchenDisplayDocument>): PosDriverPaymentTransaction =
        paymentTransaction
}
