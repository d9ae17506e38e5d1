/*
 * Stateless converter that turns each saved KKM document back into a VirtualDeviceItem for
 * filtering and sorting.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.VirtualDeviceItem

object KkmDocumentToItem : (VirtualKkmDeviceDocument) -> VirtualDeviceItem {

    override fun invoke(arg: VirtualKkmDeviceDocument): VirtualDeviceItem =
        arg.toVirtualDeviceItem()
}
