/*
 * Works out a kitchen display's device id from its device type and MAC address through the
 * companion's getDeviceId, stores it on the document, then returns the repository's save
 * publisher.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal class SaveKitchenDisplay(private val state: ApplicationState) :
        (KitchenDisplayDocument) -> Publisher<out KitchenDisplayDocument> {
    override fun invoke(document: KitchenDisplayDocument): Publisher<out KitchenDisplayDocument> {
        with(state.kitchenDisplayDocumentRepository) {
            document.nullableDeviceId = with(KitchenDisplayDocument.Companion) {
                // A null MAC throws NullPointerException before anything is saved.
                getDeviceId(document.deviceType, document.mac!!)
            }
            return save(document)
        }
    }
}
