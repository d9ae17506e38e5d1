/*
 * Builds, for a loaded shift document, a Mono that asks the dxBx task manager to create a close
 * task for one order. ShiftDocumentLookup uses it as a flatMap step once the shift document has
 * been found.
 */
package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.client.database.requiredRegisterValues

internal class CloseTaskMonoFactory(
    private val ordersController: OrdersControllerV2,
    private val order: OrderDocumentV2,
    private val tableOrderDocument: TableOrderDocument,
    private val virtualKkmDevice: VirtualKkmDeviceDocument,
) : (ShiftDocument) -> Mono<out Unit> {

    override fun invoke(document: ShiftDocument): Mono<out Unit> = mono {
        // The document number is the shift's totalOrdersNumber plus one, so 41 orders gives 42.
        // The shift number comes from the shift's sell counters when present; otherwise it comes
        // from the device's current shift, and the !! throws if that is null.
        ordersController.dxBxTaskManagerService.createDxBxCloseTask(
            orderDocumentId = order.id,
            order = order.toOrder(tableOrderDocument),
            documentNumber = document.requiredRegisterValues.totalOrdersNumber + 1,
            shiftNumber = document.sellCounters?.shiftNumber
                ?: virtualKkmDevice.shift!!.shiftNumber,
            cashMachine = virtualKkmDevice.name.orEmpty(),
        )
    }
}
