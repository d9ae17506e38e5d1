/*
 * Maps a stored payment document to a PosPayment by passing it to the constructor.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosPaymentDocument

internal object ToPosPayment : (PosPaymentDocument) -> PosPayment {
    override fun invoke(document: PosPaymentDocument): PosPayment = PosPayment(document)
}
