/*
 * Reads driver.jobs.size on each invoke, so the logged size is current then.
 */
package ru.lanterix.terminal.pos.inpas

internal class QueueSizeCheckMessage(private val driver: InpasPosDriver) : () -> Any {
    override fun invoke() = "queue size: ${driver.jobs.size}"
}
