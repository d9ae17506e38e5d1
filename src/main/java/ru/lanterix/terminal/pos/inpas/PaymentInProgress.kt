/*
 * Supplies a fixed log message saying a payment is under way.
 */
package ru.lanterix.terminal.pos.inpas

internal object PaymentInProgress : () -> String {
    override fun invoke() = "payment in progress"
}
