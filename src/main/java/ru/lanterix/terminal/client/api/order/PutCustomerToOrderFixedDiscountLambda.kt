/*
 * Attaches the customer to each order, then recalculates the orders' prices using fixed-discount
 * customer-group modifiers.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.CrmCustomer

internal class PutCustomerToOrderFixedDiscountLambda(
    private val orderDocumentV2list: List<OrderDocumentV2>,
    private val controller: OrdersControllerV2
) : (CrmCustomer) -> Mono<List<OrderDocumentV2>> {
    override fun invoke(customer: CrmCustomer): Mono<List<OrderDocumentV2>> {
        for (order in orderDocumentV2list) {
            // The customer is stored under the order's first guest index only. An order with an
            // empty guestIdxes list makes first() throw.
            val guestIdx = order.guestIdxes.first()
            order.customerSnapshot = customer
            order.customerSnapshots[guestIdx] = customer
        }
        // The orders are already mutated in place before this call. If salePlaceId is unset, the
        // !! throws.
        return controller.priceModifiersService.applyPriceModifierOnExistingOrderItemsByFixedDiscountCustomerGroup(
            orderDocumentV2list,
            controller.applicationState.salePlaceId!!
        )
    }
}
