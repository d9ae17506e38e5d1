/*
 * Replaces a virtual KKM device's kdsId, which is matched against kitchen display document ids,
 * with that display's device id. It returns null when no display in the list matches.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class ResolveKdsForVirtualKkm(
        private val list: List<KitchenDisplayDocument>
) : (VirtualKkmDeviceDocument) -> VirtualKkmDeviceDocument? {
    override fun invoke(deviceDocument: VirtualKkmDeviceDocument): VirtualKkmDeviceDocument? {
        // A null kdsId throws NullPointerException, and the first matching display is used.
        val kds = list.firstOrNull { it.id == deviceDocument.kdsId!! }
        return if (kds != null) {
            deviceDocument.kdsId = kds.nullableDeviceId
            deviceDocument
        } else {
            null
        }
    }
}
