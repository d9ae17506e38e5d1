/*
 * Ignores the incoming task, looks up the driver registered under id and passes it to
 * RemoveUnresolvedTaskOnDriver; if no driver is found, the result is empty.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono

internal class LookUpDriverForTask(private val controller: RealPosDevicesController, private val id: String) : (RealPosDeviceUnresolvedTask) -> Mono<out RealPosDeviceUnresolvedTask> {
    override fun invoke(task: RealPosDeviceUnresolvedTask): Mono<out RealPosDeviceUnresolvedTask> =
        controller.posDriverService.getDriver(id)
            .flatMap(RemoveUnresolvedTaskOnDriver(controller, id))
}
