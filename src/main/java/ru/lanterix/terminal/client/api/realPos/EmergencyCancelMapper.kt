/*
 * Cancels the pending driver task for the device id given at construction. A cancellation error
 * map is written onto that unresolved task, and the input document passes through unchanged. A
 * null task gives an empty Mono, which turns into an UnresolvedTaskNotFoundPosDeviceException
 * error.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realPos.exceptions.PosDriverOperationCancelledFrontException
import ru.lanterix.terminal.client.database.PosDeviceDocument

class EmergencyCancelMapper(private val controller: RealPosDevicesController, private val id: String) :
    (PosDeviceDocument) -> Mono<out PosDeviceDocument> {
    override fun invoke(document: PosDeviceDocument): Mono<out PosDeviceDocument> =
        Mono.justOrEmpty<RealPosDeviceUnresolvedTask>(controller.posDriverService.getUnresolvedTask(id))
            .map {
                it.error = PosDriverOperationCancelledFrontException().toMap()
                document
            }
            .switchIfEmpty(Mono.error(UnresolvedTaskNotFoundPosDeviceException()))
}
