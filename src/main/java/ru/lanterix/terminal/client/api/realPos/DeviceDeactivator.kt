/*
 * Marks a device document inactive, disabled and detached from its organization by changing the
 * given instance and returning it, so it fits a map step.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.DeviceStatus

object DeviceDeactivator : (PosDeviceDocument) -> PosDeviceDocument {
    override fun invoke(document: PosDeviceDocument): PosDeviceDocument {
        document.state = DeviceStatus.INACTIVE
        document.enabled = false
        document.organizationId = null
        return document
    }
}
