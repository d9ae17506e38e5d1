/*
 * Discards a list of table orders and returns the device document fixed at construction, so a
 * chain that processed orders goes on with the device.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class EnableDeviceReturnDocument(
    private val document: VirtualKkmDeviceDocument
) : (List<TableOrderDocument>) -> VirtualKkmDeviceDocument {
    override fun invoke(orders: List<TableOrderDocument>): VirtualKkmDeviceDocument {
        return document
    }
}
