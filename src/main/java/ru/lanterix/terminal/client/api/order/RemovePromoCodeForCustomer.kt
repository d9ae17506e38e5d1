/*
 * Removes the promo code linked to one customer from the bound order through the price modifiers
 * service, passing false as the third argument.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.CrmCustomer

internal class RemovePromoCodeForCustomer(
    private val controller: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2
) : (CrmCustomer) -> Publisher<out OrderDocumentV2> {

    override fun invoke(customer: CrmCustomer): Publisher<out OrderDocumentV2> {
        // The customer id must be non-null; with a null id, !! throws a NullPointerException
        // before the service is called.
        return controller.priceModifiersService.removePromoCode(
            orderDocumentV2,
            customer.id!!,
            false
        )
    }

}
