/*
 * Builds a lazily run pipeline that fiscalizes the receipt for the selected guests of a table
 * order. It loads the table's active, enabled cash register device, then the current user, then
 * the order document for those guests. It writes the device's shift ids into the two shared
 * holders and onto the table order, then picks one path. An order that already has a receipt
 * response is emitted unchanged. An order whose first payment transaction is already fiscalized
 * goes to KitchenReceiptPrinter with a kitchen display. Any other order is printed as a sale and
 * saved.
 */
package ru.lanterix.terminal.client.api.order

import java.util.function.Supplier

import kotlin.jvm.internal.Ref

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptType
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.orders.TransactionReceiptRequest
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

/**
 * The Ref.ObjectRef holders are shared with the creator and only their element fields are written,
 * so each run of get() overwrites values left by an earlier run.
 */
internal class ReceiptTransactionSupplier(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument,
    private val request: TransactionReceiptRequest,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>
) :
    Supplier<Mono<out OrderDocumentV2>> {

    /**
     * Each call builds a new pipeline. kkmId!! is read at call time, so a null id throws here.
     * currentUserId()!! runs inside flatMap, so a null user id becomes an error signal of the
     * returned Mono instead.
     */
    override fun get(): Mono<out OrderDocumentV2> {
        // A missing or non-active device turns the empty result into ShiftNotFoundDeviceException.
        // An empty user or order lookup instead completes the Mono empty, with no printing.
        return controller.deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(
            tableOrderDocument.kkmId!!,
            DeviceStatus.ACTIVE
        )
            .switchIfEmpty(Mono.error(ShiftNotFoundDeviceException()))
            .map(KkmShiftCheck)
            .flatMap { kkmDeviceDocument ->
                controller.terminalUserDocumentRepository
                    .findByEmployeeId(controller.applicationState.currentUserId()!!)
                    .flatMap { ShiftStateMapper(controller, kkmDeviceDocument)(it!!) }
                    .flatMap { user ->
                        controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
                            tableOrderDocument.id,
                            request.selectedGuestIdxes.sorted()
                        ).flatMap { orderDocument ->
                            lastShiftIdCounter.element = kkmDeviceDocument.shift?.shiftId
                            // KkmShiftCheck has already rejected a device without a shift. The holders are filled before
                            // any printing, so they keep their values even if printing later
                            // fails.
                            lastShiftDocumentIdCounter.element = kkmDeviceDocument.shift!!.documentShiftId

                            // The shift ids are set before branching, so toOrder and the template
                            // processing below receive the table order with the current shift.
                            tableOrderDocument.shiftDocumentId = kkmDeviceDocument.shift!!.documentShiftId
                            tableOrderDocument.shiftId = kkmDeviceDocument.shift?.shiftId

                            val order = orderDocument.toOrder(tableOrderDocument)
                            controller.log.warn("!!!orderDocumentV2.atolReceiptResponse = ${orderDocument.atolReceiptResponse}")
                            if (orderDocument.atolReceiptResponse == null) {
                                // Only the first payment transaction is checked, and an order with
                                // no transactions takes the printing branch.
                                if (orderDocument.paymentTransactions.firstOrNull()?.alreadyFiscalized == true) {
                                    // With no kitchen display for the device, the empty Flux
                                    // becomes DeviceNotFoundException. Otherwise all matches are
                                    // collected and FirstKitchenDisplay works on that list.
                                    controller.kitchenDisplayDocumentRepository.findByNullableDeviceId(
                                        kkmDeviceDocument.deviceId
                                    )
                                        .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                                        .collectList()
                                        .map(FirstKitchenDisplay)
                                        .flatMap(KitchenReceiptPrinter(controller, orderDocument, order, tableOrderDocument))
                                } else {
                                    // Templates whose names contain "Check" and images of template
                                    // type "CHECK" are loaded. No images gives an empty map, and
                                    // images sharing a name keep the last one found.
                                    controller.templateDocumentRepository.findByNameContaining("Check")
                                        .collectList().flatMap { templateDocumentList ->
                                            controller.imageDocumentRepository.findByTypeTemplate("CHECK")
                                                .switchIfEmpty(Flux.just())
                                                .collectList().flatMap { imageDocumentList ->
                                                    val images: Map<String, ByteArray> =
                                                        imageDocumentList.associate { it.name to it.data }

                                                    // A device whose receiptLineLength is null falls
                                                    // back to 48.
                                                    val blocks = ProcessTemplate.processFiscalCheckTemplate(
                                                        order,
                                                        tableOrderDocument,
                                                        kkmDeviceDocument.receiptLineLength ?: 48,
                                                        "ПРИХОД",
                                                        images,
                                                        templateDocumentList,
                                                        "Base"
                                                    )

                                                    // The rendered blocks are sent along with the order
                                                    // converted as a SELL receipt, the user, and the
                                                    // customer contact and printer settings taken from
                                                    // the request.
                                                    controller.atolService.printOrder(
                                                        kkmDeviceDocument,
                                                        controller.kkmDriverReceiptConverter.convertOrderToKkmDriverReceiptV2(
                                                            order,
                                                            KkmDriverReceiptType.SELL
                                                        ),
                                                        user.toKkmDriverUser(),
                                                        request.customerContactValue,
                                                        request.printerSettings,
                                                        blocks
                                                    ).flatMap { fiscalReceiptResponse ->
                                                        orderDocument.atolReceiptResponse = fiscalReceiptResponse
                                                        // Clearing the return response leaves only the new
                                                        // sale response stored on the order document.
                                                        orderDocument.atolReturnResponse = null
                                                        // KkmShiftDocumentLookup runs only after the save
                                                        // succeeds, so a failed print leaves the order
                                                        // unsaved and still without a receipt response.
                                                        controller.orderDocumentV2Repository.save(orderDocument)
                                                            .flatMap(KkmShiftDocumentLookup(controller, tableOrderDocument, kkmDeviceDocument))
                                                    }

                                                }
                                        }
                                }
                            } else {
                                // An existing receipt response means nothing is printed and the
                                // order is emitted as found, although the holders and the table
                                // order's shift ids were already updated above.
                                Mono.just(orderDocument)
                            }
                        }
                    }
            }
    }
}
