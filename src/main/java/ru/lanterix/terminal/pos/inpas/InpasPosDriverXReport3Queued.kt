/*
 * Supplies the log text for an X report waiting in the queue.
 */
package ru.lanterix.terminal.pos.inpas

internal object InpasPosDriverXReport3Queued : () -> String {

    override fun invoke() =
        "xReport() in queue"
}
