/*
 * Marks a KKM device document inactive in place: its status becomes INACTIVE, it is disabled, and
 * it is detached from its organization.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.DeviceStatus

object DeactivateKkmDocument: (KkmDeviceDocument) -> KkmDeviceDocument {
    override fun invoke(kkmDeviceDocument: KkmDeviceDocument): KkmDeviceDocument {
        kkmDeviceDocument.apply {
            status = DeviceStatus.INACTIVE
            this.enabled = false
            this.organizationId = null
        }

        // Returns the same mutated instance rather than a new one, so the caller's reference
        // reflects these changes.
        return kkmDeviceDocument
    }
}
