/*
 * Removes every promo code stored under the order's first guest index, one call per entry, then
 * emits the original order document after all the removals finish.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher

import reactor.core.publisher.Flux

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.CrmCustomer

internal class RemoveCustomerPromoCodes(
    private val controller: OrdersControllerV2
) : (OrderDocumentV2) -> Publisher<out OrderDocumentV2> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Publisher<out OrderDocumentV2> {
        // If there are no promo codes for that guest, the flux is empty and the document comes
        // through unchanged. first() throws NoSuchElementException when guestIdxes is empty.
        return Flux.fromIterable(orderDocumentV2.promoCodes[orderDocumentV2.guestIdxes.first()] ?: emptyList<CrmCustomer>())
            .flatMap(RemovePromoCodeForCustomer(controller, orderDocumentV2))
            .collectList()
            .map(ReturnOrderDocumentFromList(orderDocumentV2))
    }

}
