/*
 * Clears a device's pending driver task and then emits the device document. The task is read as
 * soon as invoke is called; no task, no driver, or an empty removal ends in
 * UnresolvedTaskNotFoundPosDeviceException.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument

internal class ResolveUnresolvedTask(private val controller: RealPosDevicesController, private val id: String) : (PosDeviceDocument) -> Mono<out PosDeviceDocument> {
    override fun invoke(document: PosDeviceDocument): Mono<out PosDeviceDocument> =
        Mono.justOrEmpty<RealPosDeviceUnresolvedTask>(controller.posDriverService.getUnresolvedTask(id))
            .flatMap(LookUpDriverForTask(controller, id))
            .map(ReturnTaskDocument(document))
            .switchIfEmpty(Mono.error(UnresolvedTaskNotFoundPosDeviceException()))
}
