/*
 * Supplies the log text for a Z report waiting in the queue.
 */
package ru.lanterix.terminal.pos.inpas

internal object InpasPosDriverZReport2Queued : () -> String {

    override fun invoke() =
        "zReport() in queue"
}
