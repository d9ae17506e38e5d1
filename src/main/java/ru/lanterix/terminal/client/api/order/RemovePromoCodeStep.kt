/*
 * Removes the promo code named by the request's CRM customer guid from each order document it
 * receives, and returns the Mono from the price modifiers service.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeDeleteRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class RemovePromoCodeStep(
    private val controller: OrdersControllerV2,
    private val request: PromoCodeDeleteRequest
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out OrderDocumentV2> {
        // This call leaves out the third argument that RemovePromoCodeForCustomer passes as false.
        return controller.priceModifiersService.removePromoCode(
            orderDocumentV2,
            request.promoCodeCrmCustomerGuid
        )
    }

}
