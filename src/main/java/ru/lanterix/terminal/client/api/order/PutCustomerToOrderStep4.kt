/*
 * Attaches a customer to the affected orders as one reactive chain: the customer is authorized
 * inside a coroutine-backed Mono, then the fixed-discount step runs, then the promo-code step.
 * Both later steps share the controller and the affected order documents. If authorization
 * completes empty, flatMap skips both steps.
 */
package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.PutCustomerToOrderRequest

class PutCustomerToOrderStep4(
    private val controller: OrdersControllerV2,
    private val request: PutCustomerToOrderRequest
) : (List<OrderDocumentV2>) -> Mono<out List<OrderDocumentV2>> {
    override fun invoke(affectedOrderDocuments: List<OrderDocumentV2>): Mono<out List<OrderDocumentV2>> =
        mono { PutCustomerToOrderAuthorizeCustomerLambda(controller, request).authorize() }
            .flatMap(PutCustomerToOrderFixedDiscountLambda(affectedOrderDocuments, controller))
            .flatMap(PutCustomerToOrderPromoCodesLambda(controller, affectedOrderDocuments))
}
