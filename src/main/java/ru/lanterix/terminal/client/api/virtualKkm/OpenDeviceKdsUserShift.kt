/*
 * Finds the terminal user for the current employee and opens the kitchen display shift for that
 * user through OpenDeviceKdsShift.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal class OpenDeviceKdsUserShift(
    private val controller: VirtualKkmDevicesController
) : (KitchenDisplayDocument) -> Mono<out KitchenDisplayDocument> {
    override fun invoke(kds: KitchenDisplayDocument): Mono<out KitchenDisplayDocument> {
        // !! throws when no current user is set or the found user is null; if no user is found,
        // the result is empty.
        return controller.userDocumentRepository.findByEmployeeId(controller.applicationState.currentUserId()!!).flatMap {
            OpenDeviceKdsShift(
                controller = controller,
                kds = kds
            )(it!!)
        }
    }
}
