/*
 * Assigns a virtual POS device to the settings document and mirrors its id into the application
 * state, keeping the two in step.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument

class SetVirtualPosDeviceAction(private val virtualPosDevice: VirtualPosDeviceDocument, private val state: ApplicationState) : (ApplicationSettingsDocument) -> Unit {
    override fun invoke(settings: ApplicationSettingsDocument) {
        settings.virtualPosDevice = virtualPosDevice
        state.virtualPosDeviceId = virtualPosDevice.id
    }
}
