package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class PutCustomerToOrderPromoCodesLambda(
    private val controller: OrdersControllerV2,
    private val orderDocumentV2list: List<OrderDocumentV2>
) : (List<OrderDocumentV2>) -> Mono<List<OrderDocumentV2>> {
    /**
     * Promo-code price modifiers for the CRM customer are applied for the current sale place. If
     * salePlaceId is unset, the !! throws.
     */
    override fun invoke(list: List<OrderDocumentV2>): Mono<List<OrderDocumentV2>> {
        return controller.priceModifiersService.applyPriceModifierByExistingCrmCustomerPromoCodes(
            orderDocumentV2list,
            controller.applicationState.salePlaceId!!
        )
    }
}
