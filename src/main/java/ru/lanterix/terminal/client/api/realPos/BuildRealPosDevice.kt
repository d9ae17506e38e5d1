/*
 * Combines a device document, its shift document and any unresolved task the driver service holds
 * for the device's deviceId into a RealPosDevice.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosShiftDocument

internal class BuildRealPosDevice(private val deviceDocument: PosDeviceDocument, private val controller: RealPosDevicesController) : (PosShiftDocument) -> RealPosDevice {
    override fun invoke(document: PosShiftDocument): RealPosDevice =
        deviceDocument.toRealPosDevice(document, controller.posDriverService.getUnresolvedTask(deviceDocument.deviceId))
}
