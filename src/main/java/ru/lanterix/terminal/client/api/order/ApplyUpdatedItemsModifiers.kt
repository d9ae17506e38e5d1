/*
 * For a single-guest order, makes the promo-code and customer-group modifiers cover every current
 * order element id, then emits the same document in a Mono. Orders with more than one guest index
 * pass through untouched.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.orderElements
import ru.lanterix.terminal.crmCustomer.CrmCustomer

object ApplyUpdatedItemsModifiers : Function1<OrderDocumentV2, Publisher<out OrderDocumentV2>> {
    override fun invoke(p1: OrderDocumentV2): Publisher<out OrderDocumentV2> {
        // After this guard, guestIdxes must hold exactly one entry, because an empty one makes
        // first() throw.
        if (p1.guestIdxes.size > 1) return Mono.just(p1)
        val currentGuest = p1.guestIdxes.first().toInt()
        val updatedItems = p1.items.flatMap { it.orderElements() }.map { it.id }
        // Null when promoCodes has no entry for this guest, which skips the loop below.
        val promoCustomerIds = p1.promoCodes[currentGuest]?.map(CrmCustomer::customerId)
        // For each promo customer, only the first modifier whose scheduled discount carries that
        // id is extended.
        promoCustomerIds?.forEach { id ->
            val pm = p1.priceModifiers.firstOrNull { it.scheduledDiscount?.promoCustomerId == id }
            pm?.let {
                // With updated ids [1,2,3] and included [2], [1,3] is appended.
                val notUpdatedItems = updatedItems.minus(it.includedOrderItemsIds.toSet())
                it.includedOrderItemsIds += notUpdatedItems
            }
        }

        val customerGroup = p1.customerSnapshots[currentGuest]?.customerGroup
        // The guest's customer group is matched against a modifier id.
        val fixedGroup = p1.priceModifiers.firstOrNull { customerGroup != null && it.id == customerGroup }
        if (fixedGroup != null) {
            val notUpdated = updatedItems.minus(fixedGroup.includedOrderItemsIds.toSet())
            fixedGroup.includedOrderItemsIds += notUpdated
        }

        return Mono.just(p1)
    }
}
