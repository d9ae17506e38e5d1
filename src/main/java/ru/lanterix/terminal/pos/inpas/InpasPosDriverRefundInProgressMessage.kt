/*
 * Supplies the refund in-progress log text as a String-returning function object.
 */
package ru.lanterix.terminal.pos.inpas

private object InpasPosDriverRefundInProgressMessage : () -> String {
    override fun invoke() = "refund in progress"
}
