/*
 * Runs the receipt flow for a table order. It checks that the request can produce a receipt and
 * aligns the order's KKM with the organization's current one. It then finds the order document for
 * the selected guests and pushes it through a fixed sequence of receipt stages, ending with
 * ConfirmVirtualKkmShift. The stages share shiftId and deviceId as mutable holders: an early stage
 * may fill them and the final shift confirmation reads them, so the stage order must be kept.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.order.exceptions.PrinterSettingAndContactValueConflictException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.TransactionReceiptRequest

class ReceiptTransactionFlow(
    val request: TransactionReceiptRequest,
    val ordersControllerV2: OrdersControllerV2
) : Function1<TableOrderDocument, Mono<out TableOrderDocument>> {

    /**
     * If ReceiptTransactionMapper completes empty, ReceiptTransactionSupplier is tried. If that is also
     * empty, the result fails with ShiftNotFoundDeviceException.
     */
    override fun invoke(orderDocument: TableOrderDocument): Mono<out TableOrderDocument> {

        // shared with the stages below
        val shiftId = Ref.ObjectRef<String?>()
        // ReceiptTransactionMapper or ReceiptTransactionSupplier fills these ids, and
        // ConfirmVirtualKkmShift reads them at the end.
        val deviceId = Ref.ObjectRef<String?>()

        // Throws before any Mono exists when printer settings don't evaluate to true and no
        // customer contact value is given; either one alone is enough to pass.
        if (!request.printerSettings.toBoolean() && request.customerContactValue == null) {

            throw PrinterSettingAndContactValueConflictException()
        }

        // Set runtime KKM to document
        val organizationKkm = ordersControllerV2.applicationState
            .kkmDevicesByOrganization[orderDocument.organizationId]!!

        // The KKM comes from in-memory application state, and a missing organization entry throws
        // on the !!; the document is only changed in memory here, not saved.
        if (organizationKkm != orderDocument.kkmId) {

            orderDocument.kkmId = organizationKkm
        }

        // Guest indexes are passed sorted, so a selection of [2, 0] is looked up as [0, 2], and
        // only documents not marked removed match. Step6 runs through flatMapMany, and collectList
        // hands Step7 all of its results as one list, which may be empty.
        return ordersControllerV2.orderDocumentV2Repository
            .findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
                orderDocument.id,
                // sorted
                request.selectedGuestIdxes.sorted()
            )
            .switchIfEmpty(
                // order must exist
                Mono.error(
                    UnknownOrderException()
                )
            )
            .flatMap(
                ReceiptTransactionMapper(
                    ordersControllerV2,
                    orderDocument,
                    shiftId,
                    deviceId
                )
            )
            .switchIfEmpty(
                Mono.defer(
                    ReceiptTransactionSupplier(
                        ordersControllerV2,
                        orderDocument,
                        request,
                        shiftId,
                        deviceId
                    )
                )
            )
            .switchIfEmpty(
                Mono.error(
                    ShiftNotFoundDeviceException()
                )
            )
            .flatMap(
                AddReceiptTransactionStep3(
                    ordersControllerV2,
                    request
                )
            )
            .flatMap(
                AddReceiptTransactionStep4(
                    ordersControllerV2,
                    orderDocument
                )
            )
            .flatMap(
                AddReceiptTransactionStep5(
                    ordersControllerV2
                )
            )
            .flatMapMany(
                AddReceiptTransactionStep6(
                    ordersControllerV2,
                    orderDocument
                )
            )
            .collectList()
            .flatMap(
                AddReceiptTransactionStep7(
                    ordersControllerV2,
                    orderDocument
                )
            )
            .flatMap(
                ConfirmVirtualKkmShift(
                    ordersControllerV2,
                    shiftId,
                    deviceId
                )
            )
    }
}
