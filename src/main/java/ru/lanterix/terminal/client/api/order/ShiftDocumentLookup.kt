/*
 * Loads the shift document recorded on the table order, creates the order's close task against it,
 * and emits the same order document. It runs after any kitchen printing.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class ShiftDocumentLookup(
    private val ordersController: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument,
    private val virtualKkmDevice: VirtualKkmDeviceDocument
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {

    override fun invoke(order: OrderDocumentV2): Mono<out OrderDocumentV2> {
        // The shiftDocumentId must already be set, as VirtualKkmDeviceHandler does, or the !!
        // throws. If findById completes empty, the flatMap and map are skipped, no close task is
        // created and the result is empty.
        return ordersController.shiftDocumentRepository.findById(tableOrderDocument.shiftDocumentId!!)
            .flatMap(
                CloseTaskMonoFactory(
                    ordersController = ordersController,
                    order = order,
                    tableOrderDocument = tableOrderDocument,
                    virtualKkmDevice = virtualKkmDevice
                )
            ).map(ReturnOrderDocument(order))
    }

}
