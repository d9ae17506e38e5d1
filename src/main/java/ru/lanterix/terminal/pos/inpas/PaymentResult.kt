/*
 * Supplies a log message that embeds the completed transaction's string form.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class PaymentResult(private val result: PosDriverPaymentTransaction) : () -> String {
    override fun invoke() = "payment result: $result"
}
