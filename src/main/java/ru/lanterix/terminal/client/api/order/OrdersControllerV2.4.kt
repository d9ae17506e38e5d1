package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import reactor.core.publisher.Mono
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferAlreadyPaidException
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferService
import ru.lanterix.terminal.client.api.order.exceptions.ProcessOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.orders.OrderItemsHandedToGuestRequest
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.PrepareOrderToKitchenRequest
import ru.lanterix.terminal.orders.ReturnOrderRequest

// Order endpoints: online offer receipt, receipt copies, last update times, kitchen preparation,
// returns, handing items to a guest and adding a guest to an order.
@RestController
@RequestMapping("/orders")
class OrdersControllerV2(
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val onlineOfferService: OnlineOfferService
) : BackOfficeAccessController() {

    /**
     * Settles an online offer only once every order is cooked. A paid offer fails with
     * OnlineOfferAlreadyPaidException. Otherwise the offer is set to DONE and the receipt is
     * saved.
     */
    private fun onOnlineOfferReceipt(
        tableOrderDocument: TableOrderDocument,
        ordersV2: MutableList<OrderDocumentV2>
    ): Mono<TableOrderDocument> {
        val orderAlreadyCooked = this.isOrderAlreadyCooked(ordersV2)
        return if (orderAlreadyCooked) {
            this.onlineOfferService
                .isOnlineOfferAlreadyPaid(tableOrderDocument.onlineOfferId!!)
                .flatMap {
                    if (it) {
                        Mono.error(OnlineOfferAlreadyPaidException("OrdersControllerV2"))
                    } else {
                        this.onlineOfferService
                            .setWLOrderStatus(tableOrderDocument.onlineOfferId, WlPreorderStatus.DONE)
                            .map {
                                this.onlineOfferDone(tableOrderDocument, it)
                            }
                            .flatMap { this.onlineOfferReceiptSaved(it) }
                    }
                }
        } else {
            // The document passes through unchanged while orders are still cooking, and the offer
            // status is left alone.
            Mono.just(tableOrderDocument)
        }
    }

    @PostMapping("/{id}/lastCopy")
    fun printLastReceiptCopy(
        @PathVariable id: String
    ): Mono<String> {
        // A missing order and a non-printable order both end in UnknownOrderException. kkmId must
        // be set. An inactive or disabled device, or no receipt copy, ends in
        // DeviceNotFoundException.
        return this.tableOrderDocumentRepository.findById(id)
            .filter { this.isReceiptCopyPrintable(it) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrder ->
                this.deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(tableOrder.kkmId!!, DeviceStatus.ACTIVE)
                    .flatMap { device -> this.lastReceiptCopyFor(device) }
                    .map { receiptCopyText(it) }
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            }
    }

    @GetMapping("/{id}/receiptCopy")
    fun printReceiptCopyByDocumentNumber(
        @PathVariable id: String,
        @RequestParam documentNumber: Int
    ): Mono<String> {
        return this.tableOrderDocumentRepository.findById(id)
            .filter { this.isReceiptCopyPrintable(it) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrder ->
                this.deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(tableOrder.kkmId!!, DeviceStatus.ACTIVE)
                    .flatMap { device -> this.receiptCopyByDocumentNumber(device, documentNumber) }
                    .map { receiptCopyText(it) }
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            }
    }

    @GetMapping("/incompleted/lastUpdateTime")
    fun lastUpdateTime(): Mono<Map<String, LocalDateTime>> {
        // The maps are merged into the first one, which is mutated. Rows come newest first, so a
        // key found in several maps keeps the oldest document's time. With no incomplete orders,
        // reduce is empty and an empty map is returned.
        return this.tableOrderDocumentRepository.findByStatusInOrderByUpdateTimeDesc(listOf(OrderStatus.INCOMPLETED))
            .map { this.updateTimesOf(it) }
            .reduce { map1, map2 -> map1.putAll(map2); map1 }
            .map { this.toUpdateTimes(it) }
            .switchIfEmpty(Mono.just(mapOf()))
    }

    @PostMapping("{id}/kitchen/prepare")
    fun prepareOrder(
        @PathVariable id: String,
        @RequestBody request: PrepareOrderToKitchenRequest
    ): Mono<OrderV2> {
        // An unknown id yields an empty response rather than an error.
        return this.tableOrderDocumentRepository.findById(id)
            .flatMap { this.prepareOrderInKitchen(request, id, it) }
    }

    @PostMapping("/{id}/return")
    fun returnOrder(
        @PathVariable id: String,
        @RequestBody request: ReturnOrderRequest
    ): Mono<OrderV2> {
        val expectedStatuses = listOf(OrderStatus.COMPLETED, OrderStatus.INCOMPLETED)
        // Taken before the chain runs, so the return is stamped with the request time rather than
        // the completion time.
        val now = System.currentTimeMillis()
        // A current user is required; without one the call fails with UnauthorizedAccessLevel
        // before the order is read. Only COMPLETED or INCOMPLETED orders get past the filter.
        return this.applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { applicationSettings -> this.returnOrderFor(id, applicationSettings) }
            .filter { this.isReturnable(it, expectedStatuses) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrder ->
                this.templateDocumentRepository.findByNameContaining("Check")
                    .collectList()
                    .flatMap { this.returnOrderWithTemplates(tableOrder, request, it) }
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { this.markReturned(it, now) }
            .flatMap { this.afterReturn(it) }
            .flatMap { this.printReturnReceipt(it) }
            .map { this.toOrderV2(it) }
    }

    @PostMapping("{id}/items/handedToGuest")
    fun handedToGuest(
        @PathVariable id: String,
        @RequestBody request: OrderItemsHandedToGuestRequest
    ): Mono<OrderV2> {
        // Each non-removed order is saved one by one. The table document is read only after
        // collectList, so every save has finished first.
        return this.orderDocumentV2Repository
            .findByTableOrderDocumentIdAndRemovedFalse(id)
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { this.handedToGuestItems(request, it) }
            .flatMap { this.orderDocumentV2Repository.save(it) }
            .collectList()
            .flatMap { updatedOrdersV2 ->
                this.tableOrderDocumentRepository.findById(id)
                    .flatMap { this.resolveHandedOrder(it) }
                    .map { this.toHandedOrderV2(it, updatedOrdersV2) }
            }
    }

    /**
     * This reads all orders for the table, removed ones included. If they are not eligible, or
     * there are none, a new order is created instead.
     */
    private fun privateAddGuestToOrder(tableOrderDocument: TableOrderDocument): Mono<OrderDocumentV2> {
        return this.orderDocumentV2Repository.findByTableOrderDocumentId(tableOrderDocument.id)
            .collectList()
            .filter { this.isEligibleForGuest(it) }
            .flatMap { this.addGuestToOrder(tableOrderDocument, it) }
            .switchIfEmpty(Mono.defer {
                // No existing order for this table: create one with guest 0
                this.orderDocumentV2Repository.save(OrderDocumentV2(tableOrderDocumentId = tableOrderDocument.id, guestNumbers = listOf(0), guestNumberItemPositions = mutableMapOf(0 to null)))
            })
    }
}
