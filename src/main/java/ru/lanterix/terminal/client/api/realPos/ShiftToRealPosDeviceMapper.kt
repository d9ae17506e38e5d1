/*
 * Maps a shift onto the captured device document's API view, attaching the unresolved driver task
 * fetched by device id at every invocation.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosShiftDocument

class ShiftToRealPosDeviceMapper(
    private val device: PosDeviceDocument,
    private val controller: RealPosDevicesController,
) : (PosShiftDocument) -> RealPosDevice {
    override fun invoke(shift: PosShiftDocument): RealPosDevice =
        device.toRealPosDevice(shift, controller.posDriverService.getUnresolvedTask(device.deviceId))
}
