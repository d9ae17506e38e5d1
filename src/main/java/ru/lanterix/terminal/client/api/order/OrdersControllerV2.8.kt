package ru.lanterix.terminal.client.api.order

import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.order.exceptions.DeauthorizingCustomerException
import ru.lanterix.terminal.client.api.order.exceptions.OrderModificationIsLockedException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.crmCustomer.PutCustomerToOrderRequest
import ru.lanterix.terminal.orders.OrderItemsCancelRequest
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2

@RestController
@RequestMapping(path = ["/orders"])
class OrdersControllerV2 : BackOfficeAccessController() {
    /**
     * The guest's order document must be neither COMPLETED nor CANCELLED. If no such document
     * exists, the call fails with OrderModificationIsLockedException instead of doing nothing. The
     * cancelled items are only collected, and the response is the table document that returnOrder
     * passed in.
     */
    @PostMapping(path = ["/{id}/items/cancel"])
    fun cancelOrderItems(
        @PathVariable("id") id: String,
        @RequestBody request: OrderItemsCancelRequest
    ): Mono<OrderV2> = returnOrder(id) { document ->
        orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(id, request.guestIdx)
            .filter { it.status !in listOf(OrderStatus.COMPLETED, OrderStatus.CANCELLED) }
            .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
            .flatMapMany { orderDocumentV2 ->
                cancelItems(orderDocumentV2, request, document)
            }
            .collectList()
            .map { document }
    }

    @PutMapping(path = ["/{id}/crmCustomer"])
    fun putCustomerToOrder(
        @PathVariable("id") id: String,
        @RequestBody request: PutCustomerToOrderRequest
    ): Mono<OrderV2> = returnOrder(id) { tableOrderDocument ->
        tableOrderDocument.putCustomerStep(id, request, writeService)
    }

    /**
     * All orders are collected into one list, so actualizeCrmCustomerOfOrders sees every order at
     * once. If the table has no orders, the call fails with UnknownOrderException.
     */
    @PostMapping(path = ["/{id}/actualizeCrmCustomer/{crmCustomerId}"])
    fun actualizeCrmCustomer(
        @PathVariable("id") id: String,
        @PathVariable("crmCustomerId") crmCustomerId: String
    ): Mono<OrderV2> = returnOrder(id) { document ->
        orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(document.id)
            .switchIfEmpty(Flux.error(UnknownOrderException()))
            .collectList()
            .flatMap { orders ->
                actualizeCrmCustomerOfOrders(orders, crmCustomerId)
            }
            .flatMapMany { orders ->
                Flux.fromIterable(orders).flatMap { orderDocumentV2Repository.save(it) }
            }
            .collectList()
            .map { document }
    }

    /**
     * The null filter runs first, so the `!!` below cannot throw. If no order holds this customer,
     * the call fails with DeauthorizingCustomerException. Each matching order is deauthorized
     * before the customer is stripped from it and saved.
     */
    @DeleteMapping(path = ["/{id}/crmCustomer/{customerId}"])
    fun deleteCustomerFromOrder(
        @PathVariable("id") id: String,
        @PathVariable(value = "customerId") customerId: String
    ): Mono<OrderV2> = returnOrder(id) { document ->
        orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(id)
            .filter { it.crmCustomer != null }
            .filter { it.crmCustomer!!.customer.id == customerId }
            .switchIfEmpty(Flux.error(DeauthorizingCustomerException()))
            .flatMap { order -> deauthorizeCrmCustomer(order) }
            .map { order -> order.withoutCrmCustomer(customerId) }
            .flatMap { order -> orderDocumentV2Repository.save(order) }
            .collectList()
            .map { document }
    }

    /**
     * The response is the same table document, emitted after the guest step completes.
     */
    @GetMapping(path = ["/{id}/addGuest"])
    fun addGuestToOrder(
        @PathVariable("id") id: String
    ): Mono<OrderV2> = returnOrder(id) { tableOrderDocument ->
        privateAddGuestToOrder(tableOrderDocument)
            .map { tableOrderDocument }
    }

}
