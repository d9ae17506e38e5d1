/*
 * Copies the captured KKM device document's address onto the incoming kitchen display document,
 * changing it in place and returning the same instance for chaining.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument

private class SetDeviceAddressOnKitchenDisplay(
    private val kkmDeviceDocument: KkmDeviceDocument,
) : (KitchenDisplayDocument) -> KitchenDisplayDocument {
    override fun invoke(document: KitchenDisplayDocument): KitchenDisplayDocument {
        return document.apply { deviceAddress = kkmDeviceDocument.deviceAddress }
    }
}
