/*
 * Takes the virtual KKM device loaded for an order and records its open shift ids both on the
 * table order and in two Ref holders shared with the caller. It can then print the order to a
 * kitchen display and finally creates the close task through ShiftDocumentLookup. The table
 * order's shiftDocumentId has to be assigned here before ShiftDocumentLookup reads it.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings

internal class VirtualKkmDeviceHandler(
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
    private val tableOrderDocument: TableOrderDocument,
    private val ordersController: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2
) : (VirtualKkmDeviceDocument) -> Mono<out OrderDocumentV2> {

    override fun invoke(document: VirtualKkmDeviceDocument): Mono<out OrderDocumentV2> {
        // A device with no open shift throws at once, before any Mono is built; when this runs
        // inside flatMap, Reactor turns the exception into an error signal.
        if (document.shift == null) {
            throw DeviceShiftIsAlreadyClosedException("order")
        } else {
            // The Ref holders let the caller see this device's shift ids after the chain has run.
            lastShiftIdCounter.element = document.shift?.shiftId
            lastShiftDocumentIdCounter.element = document.shift!!.documentShiftId

            tableOrderDocument.shiftDocumentId = document.shift!!.documentShiftId
            tableOrderDocument.shiftId = document.shift?.shiftId
        }

        return (if (document.printSetting == PrinterSettings.USE_WITH_PRINTING) {
            // With printing on, kdsId must be set. If the display search yields nothing, it
            // becomes DeviceNotFoundException; otherwise the first display found gets the receipt.
            ordersController.kitchenDisplayDocumentRepository.findByNullableDeviceId(document.kdsId!!)
                .switchIfEmpty(
                    Mono.error(DeviceNotFoundException())
                )
                .collectList()
                .map(FirstKitchenDisplay).flatMap(
                    PrintReceiptToKitchen(
                        ordersController = ordersController,
                        orderDocumentV2 = orderDocumentV2,
                        tableOrderDocument = tableOrderDocument
                    )
                )
        } else {
            // Without printing, the order goes straight on to the close task.
            Mono.just(orderDocumentV2)
        }).flatMap(
            ShiftDocumentLookup(
                ordersController = ordersController,
                tableOrderDocument = tableOrderDocument,
                virtualKkmDevice = document
            )
        )
    }

}
