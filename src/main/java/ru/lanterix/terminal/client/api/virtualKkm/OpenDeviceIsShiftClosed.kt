/*
 * Treats a virtual device document as having a closed shift when its shift field is null.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal object OpenDeviceIsShiftClosed : (VirtualKkmDeviceDocument) -> Boolean {
    override fun invoke(document: VirtualKkmDeviceDocument): Boolean {
        return document.shift == null
    }
}
