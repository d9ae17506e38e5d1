/*
 * Turns a shift into the API view of the captured device, querying that device's unresolved driver
 * task anew on each call.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosShiftDocument

class ShiftToRealPosDeviceAltMapper(private val device: PosDeviceDocument, private val controller: RealPosDevicesController) : (PosShiftDocument) -> RealPosDevice {
    override fun invoke(shift: PosShiftDocument): RealPosDevice =
        device.toRealPosDevice(shift, controller.posDriverService.getUnresolvedTask(device.deviceId))
}
