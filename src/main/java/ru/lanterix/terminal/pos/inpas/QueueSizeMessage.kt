/*
 * Log text with the driver's job count, read at invoke time.
 */
package ru.lanterix.terminal.pos.inpas

internal class QueueSizeMessage(private val driver: InpasPosDriver) : () -> Any {
    override fun invoke() = "queue size: ${driver.jobs.size}"
}
