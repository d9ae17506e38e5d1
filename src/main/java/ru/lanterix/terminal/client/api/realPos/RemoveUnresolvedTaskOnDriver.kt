/*
 * Wraps FetchDeviceInfoAndRemoveTask in a coroutine-backed Mono, so the driver query and task
 * removal run only on subscription; a null removal result completes empty.
 */
package ru.lanterix.terminal.client.api.realPos

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.pos.driver.PosDriver

internal class RemoveUnresolvedTaskOnDriver(private val controller: RealPosDevicesController, private val id: String) : (PosDriver) -> Mono<out RealPosDeviceUnresolvedTask> {
    override fun invoke(driver: PosDriver): Mono<out RealPosDeviceUnresolvedTask> =
        mono(block = FetchDeviceInfoAndRemoveTask(driver, controller, id))
}
