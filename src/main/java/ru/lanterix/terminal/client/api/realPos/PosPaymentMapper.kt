/*
 * Converts a stored payment document into its API PosPayment form, ready to pass to map.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosPaymentDocument

internal object PosPaymentMapper : (PosPaymentDocument) -> PosPayment {
    override fun invoke(document: PosPaymentDocument): PosPayment = PosPayment(document)
}
