/*
 * Removes one customer from an order document in place and returns that same document: it clears a
 * matching order-level snapshot, drops the customer's price-modified items, nulls their per-guest
 * snapshots, then removes their group discount.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.CrmCustomer

internal class RemoveCustomerFromOrder(
    private val customerId: String
) : (OrderDocumentV2) -> OrderDocumentV2 {

    override fun invoke(orderDocument: OrderDocumentV2): OrderDocumentV2 {
        val customerId = customerId
        if (orderDocument.customerSnapshot?.id == customerId) {
            orderDocument.customerSnapshot = null
        }
        // This step must run before the snapshots are nulled, because the item test looks up each
        // guest in customerSnapshots.
        orderDocument.items.removeAll(ItemHasCustomerPriceModifier(orderDocument, customerId))
        var removingCustomer: CrmCustomer? = null
        // Matching guests keep their keys, with a null value.
        orderDocument.customerSnapshots = orderDocument.customerSnapshots.mapValues {
            if (it.value?.id == customerId) {
                // The first match is kept so that its group can select the discount; if nothing
                // matched, the null customer makes the final removal match nothing.
                if (removingCustomer == null) {
                    removingCustomer = it.value
                }
                null
            } else it.value
        }.toMutableMap()
        orderDocument.priceModifiers.removeAll(MatchesCustomerGroupDiscount(removingCustomer))
        return orderDocument
    }

}
