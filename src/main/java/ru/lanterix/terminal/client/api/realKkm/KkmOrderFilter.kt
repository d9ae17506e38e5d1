/*
 * Predicate that keeps table orders whose kkmId equals the captured device's id, selecting one
 * register's orders from a larger set.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class KkmOrderFilter(private val kkmDeviceDocument: KkmDeviceDocument) : (TableOrderDocument) -> Boolean {

    override fun invoke(tableOrderDocument: TableOrderDocument): Boolean {
        return tableOrderDocument.kkmId == kkmDeviceDocument.id
    }
}
