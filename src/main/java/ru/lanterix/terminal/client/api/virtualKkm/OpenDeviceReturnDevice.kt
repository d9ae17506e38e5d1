/*
 * Ignores the kitchen display result and returns the device document given at construction, so the
 * chain ends with the device rather than the display.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class OpenDeviceReturnDevice(
    private val deviceDocument: VirtualKkmDeviceDocument
) : (KitchenDisplayDocument) -> VirtualKkmDeviceDocument {
    override fun invoke(document: KitchenDisplayDocument): VirtualKkmDeviceDocument {
        return deviceDocument
    }
}
