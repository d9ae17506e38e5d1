/*
 * Registers a KKM device by storing its id in the state map under its organization and returns the
 * document unchanged.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.KkmDeviceDocument

private class KkmDeviceRegistration(private val state : ApplicationState) : (KkmDeviceDocument) -> KkmDeviceDocument {
    override fun invoke(deviceDoc: KkmDeviceDocument): KkmDeviceDocument {
        state.kkmDevicesByOrganization[deviceDoc.organizationId!!] = deviceDoc.id
        return deviceDoc
    }

}
