/*
 * Prints an encashment slip on one kitchen display, using the print routine chosen by the
 * display's device type.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.common.Encashment

internal class PrintEncashmentOnKds(
    private val controller: VirtualKkmDevicesController,
    private val kds: KitchenDisplayDocument,
    private val request: Encashment,
    private val shiftDocument: ShiftDocument
) : (TerminalUserDocument) -> Mono<out KitchenDisplayDocument> {

    override fun invoke(user: TerminalUserDocument): Mono<out KitchenDisplayDocument> {
        // The user record is not passed to the printer; the slip gets the request amount and type
        // plus the shift's cash-in-register total, which throws if the shift has no sell counters.
        return controller.kitchenDeviceTypeLocator.locate(kds.deviceType)
            .printEncashment(
                kds,
                request.amount,
                request.type,
                shiftDocument.sellCounters!!.totalCashInRegister
            )
    }
}
