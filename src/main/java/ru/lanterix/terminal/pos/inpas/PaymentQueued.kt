/*
 * Supplies a log message that embeds the queued payment's string form.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment

internal class PaymentQueued(private val payment: PosDriverPayment) : () -> String {
    override fun invoke() = "payment($payment) in queue"
}
