/*
 * Prints a Z-receipt on one kitchen display through the print routine that matches its device
 * type, emitting the display.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters

internal class PrintZReceiptOnKds(
    private val controller: VirtualKkmDevicesController,
    private val kds: KitchenDisplayDocument,
    private val orderCounters: OrderCounters,
    private val encCounters: EncashmentCounters
) : (TerminalUserDocument) -> Mono<out KitchenDisplayDocument> {

    override fun invoke(user: TerminalUserDocument): Mono<out KitchenDisplayDocument> {
        // Unlike the encashment print, this passes the user record along with both sets of
        // counters.
        return controller.kitchenDeviceTypeLocator.locate(kds.deviceType)
            .printZReceipt(kds, user, orderCounters, encCounters)
    }
}
