/*
 * Pairs a payment type with the BigDecimal amount paid that way.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

import java.math.BigDecimal

data class KkmDriverReceiptPayment(
        val type: KkmDriverReceiptPaymentType,
        val value: BigDecimal
)
