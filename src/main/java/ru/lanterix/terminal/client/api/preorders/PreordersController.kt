/*
 * Serves the terminal's preorder REST endpoints: it lists Created preorders of table orders,
 * creates a preorder for a group of guests and cancels one. Creating a preorder first collapses
 * the guests' sub-orders into one document through OrderProcessingUtil. It then checks the
 * application settings and the current user, may print on a kitchen display device, saves a
 * PreorderDocument and marks the collapsed sub-order as not updatable. Cancelling reverses the
 * collapse and makes the restored sub-orders updatable again. Both mutating endpoints end by
 * re-reading the table order and returning its current Created preorders through
 * getPreordersOfOrder, and the handlers at the bottom turn domain exceptions from the reactive
 * chains into HTTP statuses.
 */
package ru.lanterix.terminal.client.api.preorders

import java.time.LocalDateTime

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.api.PreorderNotUseSettingConflictException
import ru.lanterix.terminal.client.api.UnknownCurrentOrderException
import ru.lanterix.terminal.client.api.UnknownDeviceException
import ru.lanterix.terminal.client.api.UnknownTerminalUserException
import ru.lanterix.terminal.client.api.order.KdsDeviceLocator
import ru.lanterix.terminal.client.api.order.OrderProcessingUtil
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.Preorder
import ru.lanterix.terminal.orders.PreorderCancelRequest
import ru.lanterix.terminal.orders.PreorderInfoStatus
import ru.lanterix.terminal.orders.PreorderRequest
import ru.lanterix.terminal.orders.PreordersResponse

/**
 * The backoffice client is passed on to BackOfficeAccessController, and newPreorder runs inside
 * that base class's userAuthenticated.
 */
@RestController
@RequestMapping("/preorder")
class PreordersController(
    override val backofficeClient: BackofficeWebClientService,
    val preorderDocumentRepository: PreorderInfoDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val shiftDocumentRepository: ShiftDocumentRepository,
    val applicationState: ApplicationState,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
    val kitchenDeviceTypeLocator: KdsDeviceLocator,
    val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
    val orderProcessingUtil: OrderProcessingUtil
) : BackOfficeAccessController(backofficeClient) {

    /**
     * If no table order has this id, findById completes empty, so the returned Mono is empty
     * rather than a response holding an empty list.
     */
    @GetMapping("/{orderId}")
    fun getOrderPreordersByCreatedStatus(@PathVariable orderId: String): Mono<PreordersResponse> =
        tableOrderDocumentRepository.findById(orderId).flatMap { tableOrderDocument ->
            getPreordersOfOrder(tableOrderDocument, PreorderInfoStatus.Created)
                .map { PreordersResponse(it) }
        }

    /**
     * Walks the table order's non-removed sub-orders and, for each one, takes only the most recent
     * preorder with the given status, ordered by localPrintDate descending. Sub-orders with no
     * such preorder produce nothing and simply drop out. collectList then yields an empty list,
     * not an empty Mono, when no sub-order has a preorder.
     */
    private fun getPreordersOfOrder(
        tableOrderDocument: TableOrderDocument,
        status: PreorderInfoStatus
    ): Mono<List<Preorder>> =
        orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
            .flatMap { preorderDocumentRepository.findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc(it.id, status) }
            .flatMap {
                    // The sub-order is loaded again by the preorder's subOrderId to get its
                    // current priceModifiers and guestIdxes. Its modifiers are appended after the
                    // table order's basicPriceModifiers, so the Preorder carries the table-wide
                    // modifiers first and then the sub-order's own.
                    orderDocumentV2Repository.findById(it.subOrderId).map { orderDoc -> it.toPreorder(
                        tableOrderDocument.id,
                        tableOrderDocument.basicPriceModifiers + orderDoc.priceModifiers,
                        orderDoc.guestIdxes
                    ) }
            }.collectList()

    /**
     * Runs getPreordersOfOrder for every INCOMPLETED table order and flattens the per-order lists
     * into one response. For example, two orders with one and two Created preorders give a single
     * list of three.
     */
    @GetMapping("/getActualCreated")
    fun preorders() = tableOrderDocumentRepository.findByStatus(OrderStatus.INCOMPLETED).flatMap { order ->
        getPreordersOfOrder(order, PreorderInfoStatus.Created)
    }.collectList().map { PreordersResponse(it.flatten()) }


    /**
     * Returns the refreshed list of Created preorders for the whole table order, not just the new
     * one.
     */
    @PutMapping("/{orderId}")
    fun newPreorder(@PathVariable orderId: String, @RequestBody request: PreorderRequest) =
        userAuthenticated {
            // Duplicate guard: if the sub-order for exactly these guestIdxes already has a Created
            // preorder, the existence check emits true, the filter drops it and
            // PreorderAlreadyCreated is raised. When no such sub-order exists, the chain is empty
            // and switchIfEmpty loads the table order directly, so the first-time case proceeds
            // the same way. Later steps still need the settings document "applicationSettings"
            // with a preorderPrinterSetting that is true via toBoolean, and a current user id.
            // Without them, PreorderNotUseSettingConflictException or UnknownTerminalUserException
            // is raised.
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(orderId, request.guestIdxes)
                .flatMap { preorderDocumentRepository.existsBySubOrderIdAndStatus(it.id, PreorderInfoStatus.Created).filter{doesExist -> !doesExist }.switchIfEmpty(Mono.error(PreorderAlreadyCreated("preorders"))) }
                .flatMap { tableOrderDocumentRepository.findById(orderId) }
                .switchIfEmpty(tableOrderDocumentRepository.findById(orderId))
                .flatMap { tableOrderDocument ->
                    orderProcessingUtil.verifyAndCollapseOrderDocuments(tableOrderDocument.id, request.guestIdxes)
                    .flatMap { collapsedOrderDoc ->
                        applicationSettingsDocumentRepository.findById("applicationSettings")
                            .filter { it.preorderPrinterSetting.toBoolean() }
                            .switchIfEmpty(Mono.error(PreorderNotUseSettingConflictException("preorders")))
                            .flatMap { appSettings ->
                                Mono.justOrEmpty(applicationState.currentUserId())
                                    .switchIfEmpty(Mono.error(UnknownTerminalUserException("preorders")))
                                    .map { userId -> collapsedOrderDoc.toOrder(tableOrderDocument) }
                                    .flatMap { order ->
                                        Mono.just(
                                            PreorderDocument(
                                                tableOrderId = tableOrderDocument.id,
                                                subOrderId = collapsedOrderDoc.id,
                                                guestIdxes = collapsedOrderDoc.guestIdxes,
                                                waiterId = tableOrderDocument.waiterUser.employeeId!!,
                                                cashierId = applicationState.currentUserId()!!,
                                                cancellerId = null,
                                                printDeviceId = appSettings.preorderDeviceId,
                                                localPrintDate = LocalDateTime.now(),
                                                status = PreorderInfoStatus.Created,
                                                cancellationReason = null,
                                                items = collapsedOrderDoc.items,
                                                baseSum = order.baseSum,
                                                sumWithDiscount = order.totalSum,
                                                totalDiscount = order.discountSum,
                                                markupSum = order.markupSum,
                                                terminalSalePlaceId = applicationState.salePlaceId,
                                                tableId = order.tableId,
                                                terminalId = appSettings.terminalId,
                                                fictitious = false,
                                            )
                                        ).flatMap { preorder ->
                                            when(appSettings.preorderPrinterSetting) {
                                                // Printing applies only in this mode. If
                                                // printDeviceId is null, Mono.justOrEmpty completes
                                                // empty, so no document is saved and the whole
                                                // endpoint completes empty. If no kitchen display
                                                // matches the id, UnknownDeviceException is raised;
                                                // when several match, the first one is used.
                                                PrinterSettings.USE_WITH_PRINTING ->
                                                    Mono.justOrEmpty(preorder.printDeviceId).flatMap { printerId ->
                                                        kitchenDisplayDocumentRepository.findByNullableDeviceId(printerId!!)
                                                            .switchIfEmpty(Mono.error(UnknownDeviceException()))
                                                            .collectList().map { it.first() }
                                                            .flatMap { kds ->
                                                                val service = kitchenDeviceTypeLocator.locate(kds.deviceType)
                                                                // The print service is chosen by the device's type.
                                                                // A print call that completes without a value still
                                                                // passes the preorder on, so only an error stops the
                                                                // save.
                                                                service.printPreorder(tableOrderDocument, order.totalSum, kds, order)
                                                                    // undo the collapse of the sub-orders if printing fails
                                                                    .onErrorResume { ex ->
                                                                        orderProcessingUtil
                                                                            .rollbackCollapseOrderDocuments(collapsedOrderDoc.id)
                                                                            .flatMap { Mono.error(ex) }
                                                                    }
                                                                    .map { preorder }
                                                                    .switchIfEmpty(Mono.just(preorder))
                                                            }
                                                    }
                                                else -> Mono.just(preorder)
                                            }
                                        }
                                    }.flatMap { preorderDocument -> preorderDocumentRepository.save(preorderDocument) }
                                    .map {
                                        // The response Preorder is built from the saved document,
                                        // with the modifiers ordered the same way as in
                                        // getPreordersOfOrder.
                                        it.toPreorder(
                                            tableOrderDocument.id,
                                            tableOrderDocument.basicPriceModifiers + collapsedOrderDoc.priceModifiers,
                                            collapsedOrderDoc.guestIdxes
                                        )
                                    }
                                    .flatMap { preorder ->
                                        collapsedOrderDoc.updatable = false
                                        // The collapsed sub-order is marked not updatable only
                                        // after the preorder has been saved. cancelPreorder sets
                                        // updatable back to true on the sub-orders it restores.
                                        orderDocumentV2Repository.save(collapsedOrderDoc).map { preorder }
                                            .switchIfEmpty(Mono.just(preorder))
                                    }
                            }
                    }
                }.flatMap { preorder -> tableOrderDocumentRepository.findById(preorder.orderId) }
                .flatMap { getPreordersOfOrder(it, PreorderInfoStatus.Created) }
                .map { PreordersResponse(it) }
        }

    /**
     * Only preorders still in Created status can be found here, so cancelling one twice, or
     * cancelling an unknown id, raises PreorderNotExistToCancel.
     */
    @PostMapping("/cancel/{preorderId}")
    fun cancelPreorder(@PathVariable preorderId: String, @RequestBody request: PreorderCancelRequest) =
        preorderDocumentRepository.findByIdAndStatus(preorderId, PreorderInfoStatus.Created)
            .switchIfEmpty(Mono.error(PreorderNotExistToCancel("preorders")))
            .flatMap { preorder ->
                preorder.status = PreorderInfoStatus.Cancelled
                // Once its status is Cancelled, the preorder no longer matches the Created
                // lookups, so it disappears from the list returned at the end.
                preorder.cancellationReason = request.cancellationReason
                // The cancellation is saved with replicationStatus reset to NEW, together with the
                // new status and reason.
                preorder.replicationStatus = ReplicationStatus.NEW
                // This is null when no terminal user is current, because the value is not checked
                // here.
                preorder.cancellerId = applicationState.currentUserId()
                // The cancelled document is saved before the collapse is rolled back, so a failure
                // in the rollback leaves the preorder already cancelled.
                preorderDocumentRepository.save(preorder)
            }
            .flatMap { preorder ->
                orderProcessingUtil.rollbackCollapseOrderDocuments(preorder.subOrderId)
                    .flatMap { sob ->
                        sob.forEach { s -> s.updatable = true }
                        // The table order is found through the first restored sub-order. If the
                        // rollback returns an empty list, the id is null, justOrEmpty completes
                        // empty and the endpoint returns nothing.
                        orderDocumentV2Repository.saveAll(sob).collectList()
                    }
                    .flatMap { sob -> Mono.justOrEmpty(sob.firstOrNull()?.tableOrderDocumentId) }
                    .flatMap { tableOrderDocumentRepository.findById(it) }
            }
            .flatMap { getPreordersOfOrder(it, PreorderInfoStatus.Created) }
            .map { PreordersResponse(it) }

    /**
     * Each handler below maps one exception type to a fixed status and reason, and returns the
     * exception's toMap() as the body.
     */
    @ExceptionHandler(DeviceShiftIsAlreadyClosedException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST, reason = "DeviceShiftIsAlreadyClosedException")
    fun handleDeviceShiftIsAlreadyClosedException(e: DeviceShiftIsAlreadyClosedException) =
        e.toMap()

    /**
     * UnknownDeviceException is raised when a preorder's print device matches no kitchen display
     * document.
     */
    @ExceptionHandler(UnknownDeviceException::class)
    @ResponseStatus(HttpStatus.NOT_FOUND, reason = "UnknownDeviceException")
    fun handleUnknownKkmDeviceException(e: UnknownDeviceException) = e.toMap()

    /**
     * UnknownTerminalUserException is raised by newPreorder when applicationState reports no
     * current user id.
     */
    @ExceptionHandler(UnknownTerminalUserException::class)
    @ResponseStatus(HttpStatus.NOT_FOUND, reason = "UnknownTerminalUserException")
    fun handleUnknownTerminalUserException(e: UnknownTerminalUserException) = e.toMap()

    /**
     * PreorderAlreadyCreated is raised when the sub-order for the requested guestIdxes already has
     * a Created preorder.
     */
    @ExceptionHandler(PreorderAlreadyCreated::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST, reason = "PreorderAlreadyCreated")
    fun handlePreorderAlreadyCreated(e: PreorderAlreadyCreated) = e.toMap()

    /**
     * PreorderNotExistToCancel is raised when no preorder with the given id is in Created status.
     */
    @ExceptionHandler(PreorderNotExistToCancel::class)
    @ResponseStatus(HttpStatus.NOT_FOUND, reason = "PreorderNotExistToCancel")
    fun handlePreorderNotExistToCancel(e: PreorderNotExistToCancel) = e.toMap()

    /**
     * UnknownCurrentOrderException maps to NOT_FOUND with its class name as the reason.
     */
    @ExceptionHandler(UnknownCurrentOrderException::class)
    @ResponseStatus(HttpStatus.NOT_FOUND, reason = "UnknownCurrentOrderException")
    fun handleUnknownCurrentOrderException(e: UnknownCurrentOrderException) = e.toMap()
}
