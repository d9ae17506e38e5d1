/*
 * Treats a virtual KKM device as having an open shift exactly when its shift field is non-null.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal object ShiftIsOpen : (VirtualKkmDeviceDocument) -> Boolean {

    override fun invoke(vkkmDocument: VirtualKkmDeviceDocument): Boolean {
        return vkkmDocument.shift != null
    }
}
