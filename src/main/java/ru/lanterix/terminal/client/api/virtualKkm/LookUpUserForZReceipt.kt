/*
 * Loads the current user's record and hands it, with the order and encashment counters, to the
 * Z-receipt print on the given kitchen display.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters

internal class LookUpUserForZReceipt(
    private val controller: VirtualKkmDevicesController,
    private val orderCounters: OrderCounters,
    private val encCounters: EncashmentCounters
) : (KitchenDisplayDocument) -> Mono<out KitchenDisplayDocument> {

    override fun invoke(kds: KitchenDisplayDocument): Mono<out KitchenDisplayDocument> {

        // Throws if no current user id is set; a missing user record leaves the Mono empty, so no
        // Z-receipt is printed and no counters flow downstream.
        return controller.userDocumentRepository.findByEmployeeId(controller.applicationState.currentUserId()!!)
            .flatMap { PrintZReceiptOnKds(controller, kds, orderCounters, encCounters)(it!!) }
    }
}
