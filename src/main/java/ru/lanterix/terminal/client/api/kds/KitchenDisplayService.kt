/*
 * Declares the reactive contract for kitchen display devices, which also carries every ticket
 * printer operation and adds a device ping plus acknowledging and fetching cooked or cancelled
 * items.
 */
package ru.lanterix.terminal.client.api.kds

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.ticketPrinters.TicketPrinterService
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.common.DeviceAddress

interface KitchenDisplayService : TicketPrinterService {

    fun ping(deviceAddress: DeviceAddress): Mono<DeviceAddress>

    fun acknowledge(
            kds: KitchenDisplayDocument,
            kdsOrders: List<CookedOrCancelledItem>
    ): Mono<List<CookedOrCancelledItem>>

    fun cookedOrCancelled(kds: KitchenDisplayDocument): Mono<KitchenDisplayCookedOrCancelledRequest>
}
