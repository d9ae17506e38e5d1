/*
 * Discards the incoming kitchen display document and returns the captured KKM device document, so
 * a kitchen-display chain can go on with the device.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument

private class ReturnKkmDocument(
    private val kkmDeviceDocument: KkmDeviceDocument,
) : (KitchenDisplayDocument) -> KkmDeviceDocument {
    override fun invoke(document: KitchenDisplayDocument): KkmDeviceDocument {
        return kkmDeviceDocument
    }
}
