/*
 * Discards the removed task and emits the device document captured at construction, so the chain
 * continues with that document.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument

internal class ReturnTaskDocument(private val document: PosDeviceDocument) : (RealPosDeviceUnresolvedTask) -> PosDeviceDocument {
    override fun invoke(task: RealPosDeviceUnresolvedTask): PosDeviceDocument = document
}
