/*
 * Applies a CRM customer's promo code to the order documents of the guests named in the submit
 * request. It keeps only documents tied to that customer and validates that they can be updated
 * before the price modifiers service runs.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeSubmitRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.CrmCustomer

internal class PromoCodeCustomerHandler(
    private val request: PromoCodeSubmitRequest,
    private val orders: OrdersControllerV2,
    private val id: String,

    ) : (CrmCustomer) -> Mono<out List<OrderDocumentV2>> {
    override fun invoke(customer: CrmCustomer): Mono<out List<OrderDocumentV2>> {
        // Each guest index is wrapped in its own one-element list before lookup. If validation or
        // the service completes empty, an empty list is emitted instead.
        return Flux.fromIterable(request.guestIdxes.map { listOf(it) })
            .flatMap(PutPromoCodeFindDocuments(orders, id))
            .filter(PutPromoCodeHasCustomer(customer))
            .collectList()
            .flatMap(PutPromoCodeValidateUpdatable)
            .flatMap {
                // salePlaceId must already be set in the application state, because the !! throws
                // when it is null.
                orders.priceModifiersService.applyPriceModifierByCrmCustomerPromoCode(
                    it,
                    orders.applicationState.salePlaceId!!,
                    customer
                )
            }
            .switchIfEmpty(Mono.just(listOf()))
    }
}
