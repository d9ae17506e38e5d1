/*
 * Discards the application settings result and returns the KKM device document captured at
 * construction, letting a reactive chain continue with the device.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument

class KkmDocumentFromSettings(private val kkmDeviceDocument: KkmDeviceDocument): (ApplicationSettingsDocument) -> KkmDeviceDocument {
    override fun invoke(settings: ApplicationSettingsDocument): KkmDeviceDocument {
        return kkmDeviceDocument
    }
}
