/*
 * Supplies the log text for a queued full X report, as a function object.
 */
package ru.lanterix.terminal.pos.inpas

private object InpasPosDriverXFullReportQueuedMessage : () -> String {
    override fun invoke() = "xFullReport() in queue"
}
