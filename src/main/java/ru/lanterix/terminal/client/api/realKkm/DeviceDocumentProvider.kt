/*
 * Discards the ShiftDocument it receives and returns the captured device document, so a
 * closed-shift result maps back to the device.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDocument

internal class DeviceDocumentProvider(private val deviceDocument: KkmDeviceDocument) : (ShiftDocument) -> KkmDeviceDocument {

    override fun invoke(document: ShiftDocument): KkmDeviceDocument {
        return deviceDocument
    }
}
