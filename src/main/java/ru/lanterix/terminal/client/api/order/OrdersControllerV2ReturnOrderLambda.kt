/*
 * Performs a return for the part of a table order that belongs to a set of guests. It checks that
 * the order's payment state allows a return, runs the return through a virtual KKM or else an
 * active real device, then records the return on the stored order document. The flow is: order
 * lookup, eligibility check, print path, save, then the shift counter, and finally the table order
 * is emitted. If any lookup along the way comes back empty, the resulting Mono completes empty and
 * nothing is saved.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.order.exceptions.CheckReceiptAndOrderBeforePaymentAndConfirmed
import ru.lanterix.terminal.client.api.order.exceptions.NoReceiptWasToReturnException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.ReturnOrderRequest

/**
 * Implements a function from the table scheme, so an instance can be passed wherever such a
 * function is expected, such as a Reactor flatMap. The table order, request and templates are
 * fixed when the instance is built.
 */
internal class OrdersControllerV2ReturnOrderLambda(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument,
    private val request: ReturnOrderRequest,
    private val listTemplateDocument: List<TemplateDocument>,
) : (TableSchemeDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(tableSchemeDocument: TableSchemeDocument): Mono<out TableOrderDocument> {
        // Matches only a non-removed order document with this table order id and the request's
        // guest indexes. With no match, the result completes empty.
        return controller.orderDocumentV2Repository
            .findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(tableOrderDocument.id, request.guestIdxes)
            .flatMap { orderDocument ->
                // The return is allowed for an open order or a receipted one, depending on its prepayment transactions
                require(
                    tableOrderDocument.status != OrderStatus.COMPLETED && orderDocument.paymentTransactions.none {
                        // Because && binds tighter than ||, the check reads as (open-order case)
                        // || (receipt case). The open-order case needs an order that is not
                        // COMPLETED, where every transaction has orderBeforePayment false, or true
                        // with confirmed not true. A null orderBeforePayment always fails it. For
                        // example, a single unconfirmed prepayment passes, while a confirmed one
                        // fails.
                        it.orderBeforePayment != false && (it.confirmed == true || it.orderBeforePayment != true)
                    } || orderDocument.receipt != null && orderDocument.paymentTransactions.none {
                        // The receipt case needs a stored receipt, where every transaction has
                        // orderBeforePayment false, or true with confirmed true, and a null flag
                        // fails again. With no transactions, both none calls are true, so only the
                        // status and the receipt decide.
                        it.orderBeforePayment != false && (it.confirmed != true || it.orderBeforePayment != true)
                    }
                ) {
                    // require runs this lambda only when the condition is false, so the custom
                    // exception is thrown instead of an IllegalArgumentException.
                    throw CheckReceiptAndOrderBeforePaymentAndConfirmed()
                }
                // A null kkmId throws here inside flatMap, and Reactor delivers it as an error
                // signal.
                val kkmId = tableOrderDocument.kkmId!!
                // The virtual KKM is tried first. When it is found, ReturnOrderPrintLambda handles
                // the print and the real-device branch below is never subscribed.
                controller.virtualKkmDeviceDocumentRepository.findById(kkmId)
                    .flatMap(
                        ReturnOrderPrintLambda(
                            tableOrderDocument,
                            controller,
                            orderDocument,
                            tableSchemeDocument,
                            listTemplateDocument
                        )
                    )
                    // No virtual KKM with this id: the return goes through an active real device
                    .switchIfEmpty(
                        Mono.defer {
                            // Mono.defer builds these lookups only when the virtual lookup was
                            // empty. The device must be ACTIVE and enabled, and the current user
                            // id must be non-null. A missing device or terminal user empties the
                            // chain, so no save follows.
                            controller.deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(
                                kkmId,
                                DeviceStatus.ACTIVE,
                            ).flatMap { kkmDevice ->
                                controller.terminalUserDocumentRepository
                                    .findByEmployeeId(controller.applicationState.currentUserId()!!)
                                    .flatMap { terminalUser ->
                                        val order = orderDocument.toOrder(tableOrderDocument)
                                        (
                                                if (orderDocument.atolReturnResponse != null) Mono.just(
                                                    orderDocument
                                                )
                                                else {
                                                    // This is reached only when no ATOL return response
                                                    // is stored. When one exists, the document passes on
                                                    // unchanged and nothing is printed again. Only the
                                                    // first payment transaction's flag counts, and no
                                                    // transactions or a null flag both give false.
                                                    val alreadyFiscalized =
                                                        orderDocument.paymentTransactions.firstOrNull()?.alreadyFiscalized
                                                            ?: false
                                                    if (alreadyFiscalized)
                                                        // The first kitchen display bound to the KKM device
                                                        // prints the return. With none, the return fails
                                                        // with DeviceNotFoundException.
                                                        controller.kitchenDisplayDocumentRepository
                                                            .findByNullableDeviceId(kkmDevice.deviceId)
                                                            .switchIfEmpty(
                                                                Mono.error(
                                                                    DeviceNotFoundException()
                                                                )
                                                            )
                                                            .collectList()
                                                            .map { FirstKitchenDisplayDocumentLambda(it) }
                                                            .flatMap {
                                                                // The KDS print lambda is built here and applied at
                                                                // once to the display picked from the collected
                                                                // list.
                                                                PrintReturnToKdsLambda(
                                                                    controller,
                                                                    orderDocument,
                                                                    tableOrderDocument
                                                                )(it)
                                                            }
                                                    else {
                                                        // The request's value overrides the one stored with
                                                        // the original ATOL receipt response. For example, a
                                                        // request without printer settings reuses the
                                                        // receipt's settings.
                                                        val printerSettings =
                                                            request.printerSettings
                                                                ?: orderDocument.atolReceiptResponse?.printerSettings
                                                        val customerContactValue =
                                                            request.customerContactValue
                                                                ?: orderDocument.atolReceiptResponse?.customerContactValue
                                                        // Without printer settings from either source there
                                                        // is no receipt to return, so the chain errors.
                                                        // Otherwise, CHECK-type images are collected into a
                                                        // list, which may be empty. That list is passed to
                                                        // PrintOrderWithImagesLambda, and a missing contact
                                                        // is sent as an empty string.
                                                        if (printerSettings == null) Mono.error<OrderDocumentV2>(
                                                            NoReceiptWasToReturnException()
                                                        ) else controller.imageDocumentRepository.findByTypeTemplate(
                                                            "CHECK"
                                                        )
                                                            .switchIfEmpty(
                                                                Flux.just()
                                                            )
                                                            .collectList()
                                                            .flatMap(
                                                                PrintOrderWithImagesLambda(
                                                                    order,
                                                                    tableOrderDocument,
                                                                    kkmDevice,
                                                                    listTemplateDocument,
                                                                    controller,
                                                                    terminalUser!!,
                                                                    customerContactValue.orEmpty(),
                                                                    printerSettings,
                                                                    orderDocument
                                                                ),
                                                            )
                                                    }
                                                })
                                            .map(
                                                InputPrintTextBlockLambda(
                                                    controller,
                                                    tableOrderDocument,
                                                    tableSchemeDocument,
                                                    listTemplateDocument
                                                )
                                            )
                                    }
                            }
                        }
                    )
                    .flatMap {
                        // The value emitted by the print step is ignored. The order document
                        // captured from the first lookup is the one changed and saved.
                        if (tableOrderDocument.status != OrderStatus.COMPLETED)
                            // For an open order the receipt is cleared and returned stays as
                            // loaded. For a completed order the document is marked returned and
                            // the receipt is kept.
                            orderDocument.receipt = null
                        else
                            orderDocument.returned = true
                        // The comment and the NEW replication status are set on both paths, before
                        // the single save.
                        orderDocument.returnedComment = request.comment
                        orderDocument.replicationStatus = ReplicationStatus.NEW
                        controller.orderDocumentV2Repository.save(orderDocument)
                    }
                    .flatMap {
                        // Only documents saved as returned, which happens on the completed-order
                        // path, go through the shift counter. The open-order path passes the saved
                        // document on unchanged, and both paths then emit the table order.
                        if (it.returned)
                            controller.shiftManagerService.processOrderInShiftCounter(listOf(it), tableOrderDocument)
                        else
                            Mono.just(it)
                    }
                    .map { tableOrderDocument }
            }
    }
}
