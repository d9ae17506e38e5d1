/*
 * Maps the settings result produced by activating a device back to the captured KKM device
 * document, ignoring the settings content.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument

class KkmDocumentOnActivate(private val kkmDevice: KkmDeviceDocument): (ApplicationSettingsDocument) -> KkmDeviceDocument  {
    override fun invoke(settings: ApplicationSettingsDocument): KkmDeviceDocument {
        return kkmDevice
    }
}
