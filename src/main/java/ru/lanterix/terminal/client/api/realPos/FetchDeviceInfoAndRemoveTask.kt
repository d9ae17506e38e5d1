package ru.lanterix.terminal.client.api.realPos

import kotlinx.coroutines.CoroutineScope
import ru.lanterix.terminal.pos.driver.PosDriver

internal class FetchDeviceInfoAndRemoveTask(private val driver: PosDriver, private val controller: RealPosDevicesController, private val id: String) : suspend (CoroutineScope) -> RealPosDeviceUnresolvedTask? {
    override suspend fun invoke(scope: CoroutineScope): RealPosDeviceUnresolvedTask? {
        // Talk to the device first; the task is only removed once the driver answers.
        driver.deviceInfo()
        // Returns null if no task with this id is registered; mono then completes empty.
        return controller.posDriverService.removeUnresolvedTask(id)
    }
}
