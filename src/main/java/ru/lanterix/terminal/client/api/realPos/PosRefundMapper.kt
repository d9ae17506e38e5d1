/*
 * Converts a stored refund document into its API PosRefund form, ready to pass to map.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosRefundDocument

internal object PosRefundMapper : (PosRefundDocument) -> PosRefund {
    override fun invoke(document: PosRefundDocument): PosRefund = PosRefund(document)
}
