package ru.lanterix.terminal.client.api.order

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.order.clientmodels.MoveGuestsRequest
import ru.lanterix.terminal.client.api.order.exceptions.InvalidPaymentTypeException
import ru.lanterix.terminal.client.api.order.exceptions.ProcessOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownPaymentTransactionIdException
import ru.lanterix.terminal.orders.OrderRequest
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2

@RestController
@RequestMapping("/orders")
class OrdersControllerV2 : BackOfficeAccessController() {

    @PostMapping("/{id}/moveGuests")
    fun moveGuests(
        @PathVariable id: String,
        @RequestBody request: MoveGuestsRequest
    ): Mono<OrderV2> {
        // Only INCOMPLETED orders pass returnOrderStep3. Any other status is filtered out and
        // reported as UnknownOrderException.
        val allowedOrderStatus = listOf(OrderStatus.INCOMPLETED)
        var timeStart = System.currentTimeMillis()
        // The settings document must have a current user. Without one the request fails with
        // UnauthorizedAccessLevel before any order is looked up.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(
            "applicationSettings"
        ).switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { returnOrderStep2(applicationSettings = it, id = id) }
            .filter { returnOrderStep3(document = it, allowedOrderStatus = allowedOrderStatus) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                var orderDocument = privateCreateEntityTableOrderDocument(
                    OrderRequest(
                        tableOrderDocument.organizationId,
                        null,
                        request.newTableId
                    )
                ).flatMap {
                    // This step runs only if the Mono is subscribed. That happens when newTableId
                    // is null, or as the fallback when the target table has no open order.
                    createNewOrderWithGuests(
                        orderDocument = it,
                        moveGuestsRequest = request,
                        oldDocument = tableOrderDocument
                    )
                }
                // An open order on the target table takes the guests; otherwise a new order is created
                if (request.newTableId != null) {
                    // The newest INCOMPLETED order on the target table, by create time, receives
                    // the guests.
                    orderDocument = tableOrderDocumentRepository.findFirstByStatusAndTableIdOrderByCreateTimeDesc(
                        OrderStatus.INCOMPLETED, request.newTableId
                    ).flatMap {
                        makeMoveGuests(
                            orderDocument = it,
                            moveGuestsRequest = request,
                            oldDocument = tableOrderDocument
                        )
                    }.switchIfEmpty(
                        orderDocument
                    )
                }
                // Whichever branch produced the order, moveGuestsStep1 then runs with the old
                // document.
                orderDocument
                    .flatMap { moveGuestsStep1(orderDocument = it, oldDocument = tableOrderDocument) }
            }.switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { returnOrderStep5(timeStart = timeStart, orderDocument = it) }
            .flatMap { returnOrderStep6(orderDocument = it) }
            .flatMap { returnOrderStep7(orderDocument = it) }
            .map { returnOrderStep8(orderDocument = it) }


    }

    @PostMapping("/{id}/transactions/payment/{paymentTransactionId}/confirm")
    fun confirm(
        @PathVariable id: String,
        @PathVariable paymentTransactionId: String
    ): Mono<OrderV2> {
        val allowedOrderStatus = listOf(OrderStatus.INCOMPLETED)
        // Taken when the method is called, before the pipeline is subscribed, and passed only to
        // returnOrderStep5.
        var timeStart = System.currentTimeMillis()
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(
            "applicationSettings"
        ).switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { returnOrderStep2(applicationSettings = it, id = id) }
            .filter { returnOrderStep3(document = it, allowedOrderStatus = allowedOrderStatus) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                var guests: List<GuestV2>? = null
                var outstandingAmount: QrDecimal? = null
                // The switchIfEmpty comes after the filter, so
                // UnknownPaymentTransactionIdException is raised both when there are no orders and
                // when none matches the transaction.
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(
                    tableOrderDocument.id
                )
                    .filter { confirmStep1(it, paymentTransactionId) }
                    .switchIfEmpty(Mono.error(UnknownPaymentTransactionIdException()))
                    .collectList()
                    .map { confirmStep2(guestsList = it) }
                    .flatMap {
                        confirmStep3(promoAndMappedPaymentMap = it, tableOrderDocument, paymentTransactionId)
                    }
                    .flatMap { confirmStep4(orderDocument = it) }
                    .flatMapMany { confirmStep5(orderDocument = it, guestsFromDocument = tableOrderDocument) }
                    .collectList()
                    .flatMap {
                        // confirmStep5 results are collected first, so confirmStep6 sees every
                        // confirmation at once.
                        confirmStep6(confirms = it, tableOrderDocument)
                    }
                    .flatMap { confirmStep7(allPayments = guests.orEmpty(), outstandingAmount) }
            }.switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { returnOrderStep5(timeStart = timeStart, orderDocument = it) }
            .flatMap { returnOrderStep6(orderDocument = it) }
            .flatMap { returnOrderStep7(orderDocument = it) }
            .map { returnOrderStep8(orderDocument = it) }

    }

    /**
     * Here the switchIfEmpty comes before the filter. An empty repository result errors at once.
     * If nothing matches, an empty list reaches cancelConfirmStep2, and a rejected list raises the
     * same exception.
     */
    @DeleteMapping("/{id}/transactions/payment/{paymentTransactionId}/confirm")
    fun cancelConfirm(
        @PathVariable id: String,
        @PathVariable paymentTransactionId: String
    ): Mono<OrderV2> {
        val allowedOrderStatus = listOf(OrderStatus.INCOMPLETED)
        var timeStart = System.currentTimeMillis()
        // The steps run in the same order as in confirm: settings with a current user, then an
        // INCOMPLETED order, then the shared steps 5 to 8.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(
            "applicationSettings"
        ).switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { returnOrderStep2(applicationSettings = it, id = id) }
            .filter { returnOrderStep3(document = it, allowedOrderStatus = allowedOrderStatus) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(
                    tableOrderDocument.id
                )
                    .switchIfEmpty(Mono.error(UnknownPaymentTransactionIdException()))
                    .filter { cancelConfirmStep1(it, paymentTransactionId) }
                    .collectList()
                    .filter { cancelConfirmStep2(it) }
                    .switchIfEmpty(Mono.error(UnknownPaymentTransactionIdException()))
                    .map { cancelConfirmStep3(it) }
                    .map { cancelConfirmStep4(payments = it, guestsFromDocument = tableOrderDocument, paymentTransactionId) }
                    .flatMap { cancelConfirmStep5(it) }
                    .map { tableOrderDocument }

            }.switchIfEmpty(Mono.error(ProcessOrderException()))
            .map { returnOrderStep5(timeStart = timeStart, orderDocument = it) }
            .flatMap { returnOrderStep6(orderDocument = it) }
            .flatMap { returnOrderStep7(orderDocument = it) }
            .map { returnOrderStep8(orderDocument = it) }


    }

    /**
     * Answers InvalidPaymentTypeException with 400 and this reason, with no response body.
     */
    @ExceptionHandler(InvalidPaymentTypeException::class)
    @ResponseStatus(code = HttpStatus.BAD_REQUEST, reason = "InvalidPaymentTypeException")
    fun handleInvalidPaymentTypeException() {
        // No implementation required
    }



}
