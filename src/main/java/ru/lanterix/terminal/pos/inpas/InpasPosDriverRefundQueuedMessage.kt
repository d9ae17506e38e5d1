/*
 * Builds the queued-refund log message, embedding the refund's toString, only when invoked.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverRefund

private class InpasPosDriverRefundQueuedMessage(private val refund: PosDriverRefund) : () -> String {
    override fun invoke() = "refund($refund) in queue"
}
