/*
 * Function object that formats the cancel payload's toString into queued-cancel log text.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel

internal class CancelQueueMessage(private val cancel: PosDriverCancel) : () -> Any {
    override fun invoke() = "cancel($cancel) in queue"
}
