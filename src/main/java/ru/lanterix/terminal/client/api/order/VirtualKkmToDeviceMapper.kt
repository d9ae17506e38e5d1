/*
 * Casts a virtual KKM document to DeviceDocument; a null input makes the cast throw rather than
 * yield null.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class VirtualKkmToDeviceMapper : Function1<VirtualKkmDeviceDocument?, DeviceDocument> {
    override fun invoke(document: VirtualKkmDeviceDocument?): DeviceDocument {
        return document as DeviceDocument
    }
}
