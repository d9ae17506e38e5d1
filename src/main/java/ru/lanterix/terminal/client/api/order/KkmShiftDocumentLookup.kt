package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

/**
 * Creates the DxBx close task for the order, taking the shift number from the shift's sell counters
 * or, failing that, from the KKM device shift.
 */
class KkmShiftDocumentLookup(private val controller: OrdersControllerV2,
                          private val tableOrderDocument: TableOrderDocument,
                          private val kkmDeviceDocument: KkmDeviceDocument
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out OrderDocumentV2> {
        // A missing shift document gives an empty Mono and no task is created. The document number
        // defaults to 0 without an Atol response. The KKM shift is read only when sellCounters or
        // its shiftNumber is null, and then throws if the device has no shift.
        return controller.shiftDocumentRepository.findById(tableOrderDocument.shiftDocumentId!!)
            .flatMap { shiftDocument: ShiftDocument -> mono { controller.dxBxTaskManagerService.createDxBxCloseTask(orderDocumentV2.id, orderDocumentV2.toOrder(tableOrderDocument), orderDocumentV2.atolReceiptResponse?.documentNumber ?: 0, shiftDocument.sellCounters?.shiftNumber ?: kkmDeviceDocument.shift!!.shiftNumber, kkmDeviceDocument.name) } }.map { orderDocumentV2 }
    }
}
