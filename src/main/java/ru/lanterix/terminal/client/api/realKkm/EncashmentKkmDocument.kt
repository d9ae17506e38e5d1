/*
 * Ignores the encashment result and yields the KKM device document captured at construction, so a
 * reactive chain continues with that device.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument

class EncashmentKkmDocument(private val device: KkmDeviceDocument): (EncashmentDocument) -> KkmDeviceDocument {
    override fun invoke(encashment: EncashmentDocument): KkmDeviceDocument {
        return device
    }
}
