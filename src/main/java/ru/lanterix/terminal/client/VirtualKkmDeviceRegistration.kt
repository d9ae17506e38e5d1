/*
 * Stores a virtual KKM device's id in the same organization map as physical KKM devices, so the
 * last registration for an organization wins.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

private class VirtualKkmDeviceRegistration(
    private val state : ApplicationState,
) : (VirtualKkmDeviceDocument) -> VirtualKkmDeviceDocument {
    override fun invoke(deviceDoc: VirtualKkmDeviceDocument): VirtualKkmDeviceDocument {
        state.kkmDevicesByOrganization[deviceDoc.organizationId!!] = deviceDoc.id

        return deviceDoc
    }
}
