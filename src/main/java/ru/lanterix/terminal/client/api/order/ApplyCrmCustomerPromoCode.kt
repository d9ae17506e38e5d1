/*
 * Holds an order document, a sale place id and an order list so that a CRM customer can be passed
 * to PriceModifiersService for promo code processing.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.CrmCustomer

private class ApplyCrmCustomerPromoCode(private val service: PriceModifiersService,
                                        private val orderDocumentV2: OrderDocumentV2,
                                        private val salePlaceId: Int,
                                        private val orderDocumentV2List: List<OrderDocumentV2>) :
        Function1<CrmCustomer, Publisher<out OrderDocumentV2>> {
    /**
     * The last argument is true only when the list holds two or more documents, so an empty or
     * single-element list passes false.
     */
    override fun invoke(p1: CrmCustomer): Publisher<out OrderDocumentV2> =
            service.processApplyingCrmCustomerCode(orderDocumentV2, p1, salePlaceId, orderDocumentV2List.size > 1)
}
