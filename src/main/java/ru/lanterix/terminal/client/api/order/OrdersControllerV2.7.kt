package ru.lanterix.terminal.client.api.order

import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ModifyOrderRequest
import ru.lanterix.terminal.client.api.order.clientmodels.UpdateOrderItemCommentRequest
import ru.lanterix.terminal.client.api.order.exceptions.InvalidPaymentTypeException
import ru.lanterix.terminal.client.api.order.exceptions.OrderModificationIsLockedException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownPaymentTransactionException
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.TransactionReceiptRequest
import ru.lanterix.terminal.orders.TransactionRemoveRequest

// This file is one part of the OrdersControllerV2 class. It holds the endpoints that change an order:
// item comments, payment and receipt transactions, and order modification.
// Members declared in other parts and used here:
//   val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository
//   val orderDocumentV2Repository: OrderDocumentV2Repository
//   val paymentTypeDocumentRepository: PaymentTypeDocumentRepository
@RestController
@RequestMapping("/orders")
class OrdersControllerV2 : BackOfficeAccessController() {

    /**
     * Добавление/изменение комментария в позиции заказа
     */
    @PostMapping("/{id}/items/{itemId}/comment")
    fun updateOrderItemComment(
            @PathVariable id: String,
            @PathVariable itemId: String,
            @RequestBody request: UpdateOrderItemCommentRequest
    ): Mono<OrderV2> {
        // A missing guest order and a non-editable one both end in
        // OrderModificationIsLockedException.
        return returnOrder(id) { tableOrderDocument ->
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(
                    tableOrderDocument.id,
                    request.guestIdx
            )
                    .filter { it.isEditable }
                    .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
                    .flatMap { orderDocument ->
                        orderDocument.items.find { it.id == itemId }?.let { item ->
                            item.comment = request.comment
                        }
                        // The guest order is saved even when no item has this itemId, so an
                        // unknown item is silently ignored; the response is still the table order
                        // document.
                        orderDocumentV2Repository.save(orderDocument)
                    }
                    .map { tableOrderDocument }
        }
    }

    /**
     * Добавление транзакции заказа
     */
    @PutMapping("/{id}/transactions/payment")
    fun addPaymentTransaction(
            @PathVariable id: String,
            @RequestBody transactionRequest: AddPaymentTransactionRequest
    ): Mono<OrderV2> {
        // An unknown paymentTypeId fails before the rule changes the order.
        return returnOrder(id) { orderDocument ->
            paymentTypeDocumentRepository.findById(transactionRequest.paymentTypeId)
                    .switchIfEmpty(Mono.error(InvalidPaymentTypeException()))
                    .flatMap { paymentTypeDocument ->
                        paymentTransactionRule.add(transactionRequest, orderDocument, paymentTypeDocument)
                        orderDocument.save()
                    }
        }
    }

    /**
     * Удаление транзакции заказа
     */
    @DeleteMapping("/{id}/transactions/payment/{paymentTransactionId}")
    fun removePaymentTransaction(
            @PathVariable id: String,
            @PathVariable paymentTransactionId: String,
            @RequestBody transactionRemoveRequest: TransactionRemoveRequest
    ): Mono<OrderV2> {
        // The lookup matches the whole list of guest indexes, so sorting makes the client's order
        // irrelevant: [3, 1] is looked up as [1, 3].
        return returnOrder(id) { orderDocument ->
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
                    orderDocument.id,
                    transactionRemoveRequest.guestIdxes.sorted()
            )
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .filter {
                // The two switchIfEmpty steps are ordered on purpose: the first reports a missing
                // guest order, the second a guest order without this transaction.
                it.paymentTransactions.any {
                    it.id == paymentTransactionId
                }
            }
            .switchIfEmpty(Mono.error(UnknownPaymentTransactionException()))
            .flatMap {
                // The guest order found above only serves as a check; the removal is applied to
                // and saved on the table order document.
                paymentTransactionRule.removePaymentTransactionFrom(paymentTransactionId, orderDocument)
                orderDocument.save()
            }
        }
    }

    /**
     * Установка номера чека последней добавленной транзакции возврата (если она без номера)
     */
    @PutMapping("/{id}/transactions/receipt")
    fun addReceiptTransaction(
            @PathVariable id: String,
            @RequestBody request: TransactionReceiptRequest
    ): Mono<OrderV2> {
        // Only the last receipt transaction is considered; with none, or one that already has a
        // receipt, nothing is saved and the order is returned as is.
        return returnOrder(id) { orderDocument ->
            orderDocument.rest.receiptTransactions
                    .takeIf { it.isNotEmpty() }
                    ?.last()
                    ?.let { receiptTransaction ->
                        if (receiptTransaction.receipt.isEmpty()) {
                            // A null receiptId stores an empty receipt, so a later call can still
                            // set it.
                            receiptTransaction.receipt = request.receiptId ?: ""
                            orderDocument.save()
                        } else Mono.just(orderDocument)
                    }
                    ?: Mono.just(orderDocument)
        }
    }

    /**
     * Изменение депозита и надбавки
     */
    @PostMapping("/{id}/modify")
    fun modifyOrder(
            @PathVariable id: String,
            @RequestBody request: ModifyOrderRequest
    ): Mono<OrderV2> {
        // A null deposit or surcharge keeps the current value.
        return returnOrder(id) { orderDocument ->
            request.deposit?.let { orderDocument.deposit = it }
            request.surchargeAmount?.let { orderDocument.surchargeAmount = it }
            // The status is always overwritten, unlike deposit and surcharge.
            orderDocument.status = request.status.toOrderStatus()

            orderDocument.save()
        }
    }
}
