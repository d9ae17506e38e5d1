/*
 * A stateless singleton. It returns the same device document unchanged when that document's shift
 * is set.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.database.KkmDeviceDocument

/**
 * Fails when the KKM device has no open shift.
 */
object KkmShiftCheck : (KkmDeviceDocument) -> KkmDeviceDocument {
    override fun invoke(kkmDeviceDocument: KkmDeviceDocument): KkmDeviceDocument =
        kkmDeviceDocument.apply {
            // Only a null shift throws, always with the text "order".
            shift ?: throw DeviceShiftIsAlreadyClosedException("order")
        }
}
