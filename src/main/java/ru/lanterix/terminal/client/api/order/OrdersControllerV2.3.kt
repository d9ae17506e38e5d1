package ru.lanterix.terminal.client.api.order

import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.order.exceptions.OrderModificationIsLockedException
import ru.lanterix.terminal.client.api.order.exceptions.ProcessOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.OnlineOfferRequest
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderRequest
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2

@RestController
@RequestMapping("/orders")
class OrdersControllerV2(
    val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    private val tableOrderDocumentRepository: TableOrderDocumentRepository
) : BackOfficeAccessController() {

    // The order counts as fully paid when no active order without a receipt remains.
    fun isOrderFullPaid(document: TableOrderDocument): Mono<Boolean> {
        return orderDocumentV2Repository.existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(document.id)
            .map { !it }
    }

    @PutMapping("/onlineOfferOrder/cancel")
    fun cancelOnlineOfferOrder(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<TableOrderDocument> =
        userAuthenticated {
            onlineOfferService.cancelOnlineOfferOrder(onlineOfferRequest)
        }

    @PostMapping("/onlineOfferOrder/readyToTransfer")
    fun readyToShipOnlineOfferOrder(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> =
        userAuthenticated {
            onlineOfferService.readyToShipOnlineOfferOrder(onlineOfferRequest)
        }

    @PostMapping("/onlineOfferOrder/printCourier")
    fun printCourierReceipt(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> {
        return Mono.zip(
            applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings"),
            tableOrderDocumentRepository.findByOnlineOfferId(onlineOfferRequest.onlineOfferId)
        )
        .flatMap { zip ->
            val applicationSettings = zip.t1
            val tableOrderDocument = zip.t2
            orderDocumentV2Repository.findByTableOrderDocumentId(tableOrderDocument.id).collectList()
                .map { it.first() }
                .flatMap { onlineOfferService.printCourierReceipt(applicationSettings, tableOrderDocument, it) }
                .map { tableOrderDocument.toOrder() }
        }
    }

    @PutMapping("/onlineOfferOrder")
    fun acceptOnlineOfferOrder(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> =
        userAuthenticated {
            onlineOfferService.onlineOfferToOrder(onlineOfferRequest)
        }

    @PutMapping()
    fun newOrder(@RequestBody orderRequest: OrderRequest): Mono<OrderV2> = userAuthenticated {
        privateCreateEntityTableOrderDocument(orderRequest)
        .flatMap { newOrderFromTable(orderRequest, it) }
    }

    fun privateCreateEntityOrderDocuments(tableOrderDocument: TableOrderDocument, guestCount: Int): Mono<List<OrderDocumentV2>> {
        val newOrders = mutableListOf<OrderDocumentV2>()
        // Without an original table only a single guest order is created
        val guestCountFinal = if(tableOrderDocument.originalTableId != null) {
            guestCount
        } else {
            1
        }
        for(guestIdx in 0 until guestCountFinal) {
            newOrders.add(
                OrderDocumentV2(
                    tableOrderDocumentId = tableOrderDocument.id,
                    guestIdxes = listOf(guestIdx),
                    guestAttributes = mutableMapOf(guestIdx to null)
                )
            )
        }
        return orderDocumentV2Repository.saveAll(newOrders).collectList()
    }

    private fun privateCreateEntityTableOrderDocument(orderRequest: OrderRequest): Mono<TableOrderDocument> {
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings").switchIfEmpty(Mono.error(
            UnauthorizedAccessLevel()
        ))
            .flatMap { kkmOrderRequestDocument(orderRequest, it) }
            .flatMap { settingsDocument ->
                Mono.justOrEmpty(applicationState.kkmDevicesByOrganization[orderRequest.organizationId]).switchIfEmpty(Mono.defer {
                    log.error("Unknown kkm device for organization: " + orderRequest.organizationId + ", known devices are: " + applicationState.kkmDevicesByOrganization)
                    Mono.error(ShiftNotFoundDeviceException())
                }).flatMap { kkmDeviceId ->
                    createTableOrder(orderRequest, settingsDocument, kkmDeviceId)
                }
            }
    }

    @PostMapping("/{id}/items/{itemId}")
    fun modItem(@PathVariable id: String, @PathVariable itemId: String, @RequestBody request: OrderItem): Mono<OrderV2> {
        val allowedTableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startedAt = System.currentTimeMillis()

        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings").switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
                .flatMap { tableOrderDocumentRepository.findById(id) }
                .filter { allowedTableOrderStatuses.contains(it.status) }
                .switchIfEmpty(Mono.error(UnknownOrderException()))
                .flatMap { tableOrder ->
                    orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(tableOrder.id, request.guestIdx)
                            .switchIfEmpty(Mono.error(UnknownOrderException()))
                            .filter { it.isOrderUnlocked() }
                            .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
                            .flatMap { updateOrderItem(itemId, request, tableOrder, it) }
                            .flatMap { orderDocument ->
                                orderDocumentV2Repository.save(orderDocument)
                            }
                            .map { tableOrder.tableOrderOf(it) }
                }
                .switchIfEmpty(Mono.error(ProcessOrderException()))
                .map { it.withVersion(startedAt) }
                .flatMap { tableOrderDocumentRepository.save(it) }
                .flatMap { notifyOrderChanged(it) }
                .map { it.toOrder() }
                .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
    }

    fun isOrderInCookingProcess(ordersV2: List<OrderDocumentV2>): Boolean {
        return ordersV2.none { it.receipt == null && it.items.isNotEmpty() }
                && ordersV2.map { it.items }.flatten().none { it.status == OrderItemStatus.SENT_TO_KITCHEN }
    }

    private fun isOrderAlreadyCooked(ordersV2: MutableList<OrderDocumentV2>): Boolean {
        return ordersV2.map { itv2 -> itv2.items }.flatten().all { orderItemDocument -> listOf(OrderItemStatus.READY).contains(orderItemDocument.status) }
    }

}
