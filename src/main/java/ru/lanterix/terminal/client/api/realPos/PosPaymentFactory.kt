/*
 * Builds a PosPayment from a payment document, usable as a function reference in map steps.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosPaymentDocument

object PosPaymentFactory : (PosPaymentDocument) -> PosPayment {
    override fun invoke(payment: PosPaymentDocument): PosPayment = PosPayment(payment)
}
