/*
 * Turns a stored virtual device document into the shared item type, as a function object that can
 * be passed wherever such a conversion function is expected.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.VirtualDeviceItem

/**
 * Преобразуем `VirtualKkmDeviceDocument` в `VirtualDeviceItem`
 */
internal object DeviceToVirtualItem : (VirtualKkmDeviceDocument) -> VirtualDeviceItem {
    override fun invoke(deviceDocument: VirtualKkmDeviceDocument): VirtualDeviceItem {
        return deviceDocument.toVirtualDeviceItem()
    }
}
