package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeTableRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeWaiterRequest
import ru.lanterix.terminal.client.api.order.clientmodels.MoveItemsRequest
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeDeleteRequest
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeSubmitRequest
import ru.lanterix.terminal.client.api.order.exceptions.ProcessOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2

/**
 * Order edit endpoints. Each one saves the table order document before calling sendUpdate, so no
 * update is sent if the save fails. The response is the saved v2Payload.order.
 */
@RestController
@RequestMapping("/orders")
class OrdersControllerV2 : BackOfficeAccessController() {

    /**
     * Removes a promo code from one guest's part of the order, chosen by guestIdx.
     */
    @DeleteMapping("/{id}/promoCode")
    fun deletePromoCode(@PathVariable("id") id: String, @RequestBody request: PromoCodeDeleteRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        // Taken when the request is assembled, not when the Mono is subscribed. It is stamped on
        // the table order document as processingStartTime just before that document is saved.
        val startTime = System.currentTimeMillis()
        // Every endpoint here fails with UnauthorizedAccessLevel unless the applicationSettings
        // document has a current user. A missing order and an order that is not INCOMPLETED both
        // end in the same UnknownOrderException.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { orderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.v2Payload.order.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, listOf(request.guestIdx))
                    .flatMap { orderDocumentV2 -> orderService.deletePromoCodeV2(orderDocumentV2, request) }
                    .flatMap { updatedOrderDocumentV2 -> orderDocumentV2Repository.save(updatedOrderDocumentV2) }
                    .map {
                        // The per-guest document is saved on its own. The table order document is
                        // emitted only so the shared save-and-notify tail runs. If no live
                        // document matches request.guestIdx, or deletePromoCodeV2 is empty, this
                        // ends in ProcessOrderException.
                        tableOrderDocument
                    }
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { tableOrderDocument -> tableOrderDocument.apply { processingStartTime = startTime } }
            .flatMap { tableOrderDocument -> orderDocumentRepository.save(tableOrderDocument) }
            .flatMap { tableOrderDocument -> orderService.sendUpdate(tableOrderDocument).thenReturn(tableOrderDocument) }
            .map { tableOrderDocument -> tableOrderDocument.v2Payload.order }
    }

    /**
     * Applies request.promoCode to order id after the code is looked up.
     */
    @PutMapping("/{id}/promoCode")
    fun putPromoCode(@PathVariable("id") id: String, @RequestBody request: PromoCodeSubmitRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = System.currentTimeMillis()
        // Promo code lookup is a suspending call wrapped in mono, so a null result becomes empty
        // and ends in ProcessOrderException. The value from applyPromoCodeV2 only signals success.
        // The document saved afterwards is the one loaded above.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { orderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.v2Payload.order.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                mono { promoCodeService.findPromoCode(request.promoCode) }
                    .flatMap { promoCode -> orderService.applyPromoCodeV2(id, request, promoCode) }
                    .map { tableOrderDocument }
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { tableOrderDocument -> tableOrderDocument.apply { processingStartTime = startTime } }
            .flatMap { tableOrderDocument -> orderDocumentRepository.save(tableOrderDocument) }
            .flatMap { tableOrderDocument -> orderService.sendUpdate(tableOrderDocument).thenReturn(tableOrderDocument) }
            .map { tableOrderDocument -> tableOrderDocument.v2Payload.order }
    }

    @PostMapping("/{id}/changeWaiter")
    fun changeWaiter(@PathVariable("id") id: String, @RequestBody request: ChangeWaiterRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = System.currentTimeMillis()
        // Whatever changeWaiterV2 emits is what gets stamped, saved and sent. An empty result ends
        // in ProcessOrderException.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { orderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.v2Payload.order.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument -> orderService.changeWaiterV2(tableOrderDocument, request) }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { tableOrderDocument -> tableOrderDocument.apply { processingStartTime = startTime } }
            .flatMap { tableOrderDocument -> orderDocumentRepository.save(tableOrderDocument) }
            .flatMap { tableOrderDocument -> orderService.sendUpdate(tableOrderDocument).thenReturn(tableOrderDocument) }
            .map { tableOrderDocument -> tableOrderDocument.v2Payload.order }
    }

    @PostMapping("/{id}/changeTable")
    fun changeTable(@PathVariable("id") id: String, @RequestBody request: ChangeTableRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = System.currentTimeMillis()
        // Whatever changeTableV2 emits is what gets stamped, saved and sent. An empty result ends
        // in ProcessOrderException.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { orderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.v2Payload.order.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument -> orderService.changeTableV2(tableOrderDocument, request) }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { tableOrderDocument -> tableOrderDocument.apply { processingStartTime = startTime } }
            .flatMap { tableOrderDocument -> orderDocumentRepository.save(tableOrderDocument) }
            .flatMap { tableOrderDocument -> orderService.sendUpdate(tableOrderDocument).thenReturn(tableOrderDocument) }
            .map { tableOrderDocument -> tableOrderDocument.v2Payload.order }
    }

    /**
     * Moves items between the order's per-guest documents named in the request.
     */
    @PostMapping("/{id}/moveItems")
    fun moveItems(@PathVariable("id") id: String, @RequestBody request: MoveItemsRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = System.currentTimeMillis()
        // Only the order's non-removed per-guest documents whose ids are in request.orderIds are
        // passed on. Ids from other orders are dropped without error. collectList emits an empty
        // list when none match, so moveItemsV2 still runs.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { orderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.v2Payload.order.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .filter { orderDocumentV2 -> request.orderIds.contains(orderDocumentV2.id) }
                    .collectList()
                    .flatMap { orderDocumentV2s -> orderService.moveItemsV2(tableOrderDocument, orderDocumentV2s, request) }
                    .map { tableOrderDocument }
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { tableOrderDocument -> tableOrderDocument.apply { processingStartTime = startTime } }
            .flatMap { tableOrderDocument -> orderDocumentRepository.save(tableOrderDocument) }
            .flatMap { tableOrderDocument -> orderService.sendUpdate(tableOrderDocument).thenReturn(tableOrderDocument) }
            .map { tableOrderDocument -> tableOrderDocument.v2Payload.order }
    }
}
