package ru.lanterix.terminal.client.api.order

import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.slf4j.cachedLoggerOf
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.UnknownDeviceException
import ru.lanterix.terminal.client.api.order.exceptions.NotFullPaidOrderCloseException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.OrdersResponseV2

// Order endpoints: listing incompleted and completed orders, selecting, deselecting,
// reading and deleting the current order, and closing an order.
@RestController
@RequestMapping("/orders")
class OrdersControllerV2(
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val templateDocumentRepository: TemplateDocumentRepository,
    val applicationState: ApplicationState,
    val deviceDocumentRepository: KkmDeviceDocumentRepository,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository
) : BackOfficeAccessController() {

    @GetMapping(value = ["/incompleted"])
    fun incompletedOrders(
        @RequestParam(required = false) kkmId: String?,
        @RequestParam(defaultValue = "0", required = false) page: Int?,
        @RequestParam(defaultValue = "100", required = false) size: Int?
    ): Mono<OrdersResponseV2> {
        // Spring substitutes defaultValue when page or size is absent, so the non-null assertions
        // hold for HTTP calls.
        return ordersByStatuses(listOf(OrderStatus.INCOMPLETED), kkmId, page!!, size!!)
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orders -> toExtendedOrderModel(tableOrderDocument, orders) }
            }.collectList()
            .map { orders ->
                OrdersResponseV2(orders.map { it.toOrder() })
            }
    }

    @GetMapping(value = ["/completed"])
    fun completedOrders(
        @RequestParam(required = false) kkmId: String? = null,
        @RequestParam(defaultValue = "0", required = false) page: Int? = 0,
        @RequestParam(defaultValue = "20", required = false) size: Int? = 20
    ): Mono<OrdersResponseV2> {
        // The "Check" template lookup runs once per completed table order, not once per request.
        return ordersByStatuses(listOf(OrderStatus.COMPLETED), kkmId, page!!, size!!)
            .flatMap { tableOrderDocument ->
                templateDocumentRepository
                    .findByNameContaining("Check")
                    .collectList()
                    .flatMap { templateDocuments ->
                        checkTemplatesOrders(tableOrderDocument, templateDocuments)
                    }
            }.collectList()
            .filter { completedOrders -> hasCompletedOrders(completedOrders) }
            .map { orders ->
                OrdersResponseV2(orders.map { it.toOrder() })
            }
            .switchIfEmpty(Mono.just(OrdersResponseV2(emptyList())))
    }

    @PostMapping(value = ["/{id}/select"])
    fun selectCurrent(@PathVariable id: String): Mono<OrderV2> {
        // The current order id is stored before items are loaded; an unknown id fails with
        // UnknownOrderException and leaves the current order unchanged.
        return tableOrderDocumentRepository.findById(id)
            .flatMap { tableOrderDocument ->
                applicationState.setCurrentOrderId(tableOrderDocument.id)
                    .flatMapMany { selectedOrderItems(tableOrderDocument) }
                    .collectList()
                    .map { orderItems -> selectedOrder(tableOrderDocument, orderItems) }
            }.switchIfEmpty(Mono.error(UnknownOrderException()))
    }

    @PostMapping(value = ["/{id}/deselect"])
    fun deselectCurrent(@PathVariable id: String): Mono<OrderV2> {
        return tableOrderDocumentRepository.findById(id)
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orders -> deselectedOrder(tableOrderDocument, orders) }
            }.switchIfEmpty(Mono.error(UnknownOrderException()))
    }

    @GetMapping(value = ["/current"])
    fun currentOrder(): Mono<OrderV2> {
        // Fails with UnknownOrderException both when no current order is set and when the stored
        // id no longer matches a table order.
        return Mono.justOrEmpty(applicationState.getCurrentOrderId())
            .flatMap { tableOrderId -> tableOrderDocumentRepository.findById(tableOrderId) }
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orders -> currentOrderOf(tableOrderDocument, orders) }
            }
            .map { it.toOrder() }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
    }

    @GetMapping(value = ["/{id}"])
    fun order(@PathVariable id: String): Mono<OrderV2> {
        // Unlike select and deselect, an unknown id yields an empty Mono rather than
        // UnknownOrderException.
        return tableOrderDocumentRepository.findById(id)
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orderDocuments: List<OrderDocumentV2> -> orderOf(tableOrderDocument, orderDocuments) }
            }
    }

    @DeleteMapping(value = ["/current"])
    fun deleteCurrentOrder(): Mono<OrderV2> {
        // The current id is cleared before deletedCurrentOrder runs, and the last step drops its
        // result, so this endpoint always completes empty, including when nothing is selected.
        return Mono.justOrEmpty(applicationState.getCurrentOrderId())
            .flatMap { tableOrderId -> tableOrderDocumentRepository.findById(tableOrderId) }
            .flatMap { tableOrderDocument ->
                applicationState.setCurrentOrderId(null).flatMap { deletedCurrentOrder(tableOrderDocument, it) }
            }
            .flatMap { Mono.empty<OrderV2>() }
    }

    /**
     * Returns the close result as a Boolean; only NotFullPaidOrderCloseException becomes false,
     * and every other error, such as UnknownDeviceException, reaches the caller.
     */
    internal fun closeOrderSuccess(tableOrderDocument: TableOrderDocument, allowCloseNotFullPaidOrder: Boolean = false)
            : Mono<Boolean> {
        return Mono.just(tableOrderDocument)
            .flatMap { twoStageCompletedOrder(tableOrderDocument, allowCloseNotFullPaidOrder) }
            .flatMap { twoStageCompletedTableOrderDocument ->
                // Shift counters of the order's device: the virtual one if present, else the active real one
                var lastShiftIdCounter: String? = null
                // These are vars because whichever repository finds the device fills them from
                // inside a lambda before checkedDocument reads them.
                var lastShiftDocumentIdCounter: String? = null
                if (twoStageCompletedTableOrderDocument.status == OrderStatus.COMPLETED) {
                    // Completed orders must carry a kkmId, or the assertion throws.
                    virtualKkmDeviceDocumentRepository.findById(twoStageCompletedTableOrderDocument.kkmId!!)
                        .map {
                            lastShiftIdCounter = it.lastShiftIdCounter
                            lastShiftDocumentIdCounter = it.lastShiftDocumentIdCounter
                            twoStageCompletedTableOrderDocument
                        }
                        .switchIfEmpty(Mono.defer {
                            // Only an enabled device with ACTIVE status counts; anything else
                            // fails with UnknownDeviceException.
                            deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(twoStageCompletedTableOrderDocument.kkmId!!, DeviceStatus.ACTIVE)
                                .switchIfEmpty(Mono.error(UnknownDeviceException())).map {
                                    lastShiftIdCounter = it.lastShiftIdCounter
                                    lastShiftDocumentIdCounter = it.lastShiftDocumentIdCounter
                                    twoStageCompletedTableOrderDocument
                                }
                        })
                        .flatMap { updatedTableOrderDocument -> checkedDocument(updatedTableOrderDocument, twoStageCompletedTableOrderDocument, lastShiftIdCounter, lastShiftDocumentIdCounter) }
                } else {
                    // Orders that are not COMPLETED after the two-stage step skip the shift
                    // counters entirely.
                    Mono.just(twoStageCompletedTableOrderDocument)
                }
            }.flatMap {
                // Gets both the document passed in and the one produced by the completion steps.
                closedOrder(tableOrderDocument, it, it.kkmId)
            }
            .map { it.isCloseSucceeded() }
            .onErrorResume {
                if (it is NotFullPaidOrderCloseException) {
                    cachedLoggerOf(OrdersControllerV2::class).warn("Close not full paid order exception.")
                    Mono.just(false)
                } else {
                    Mono.error(it)
                }
            }
    }

}
