/*
 * Wraps toVirtualDeviceItem as a function object so it can be used where a function value is
 * expected, such as a reactive map.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.VirtualDeviceItem

internal object CloseDeviceToVirtualItem : (VirtualKkmDeviceDocument) -> VirtualDeviceItem {
    override fun invoke(deviceDocument: VirtualKkmDeviceDocument): VirtualDeviceItem {
        return deviceDocument.toVirtualDeviceItem()
    }
}
