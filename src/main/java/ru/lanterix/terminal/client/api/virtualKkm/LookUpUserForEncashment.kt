/*
 * Loads the current user's record and then prints the encashment on the given kitchen display,
 * emitting that display.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.common.Encashment

internal class LookUpUserForEncashment(
    private val controller: VirtualKkmDevicesController,
    private val request: Encashment,
    private val shiftDocument: ShiftDocument
) : (KitchenDisplayDocument) -> Mono<out KitchenDisplayDocument> {

    override fun invoke(kds: KitchenDisplayDocument): Mono<out KitchenDisplayDocument> {

        // Throws if no current user id is set; if no user record is found, the Mono completes
        // empty, so nothing is printed and the later save step in the encashment flow is skipped
        // too.
        return controller.userDocumentRepository.findByEmployeeId(controller.applicationState.currentUserId()!!)
            .flatMap { PrintEncashmentOnKds(controller, kds, request, shiftDocument)(it!!) }
    }
}
