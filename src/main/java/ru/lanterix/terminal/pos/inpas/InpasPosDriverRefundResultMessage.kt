/*
 * Formats the refund-result log line from a payment transaction; the text is built only when
 * invoke is called.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

private class InpasPosDriverRefundResultMessage(private val result: PosDriverPaymentTransaction) : () -> String {
    override fun invoke() = "refund result: $result"
}
