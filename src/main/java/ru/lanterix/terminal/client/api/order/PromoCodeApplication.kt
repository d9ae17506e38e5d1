/*
 * Applies a promo code's scheduled discount to an order and records the promo code. It either
 * widens an existing modifier with the same id to cover every order element or, when the guest has
 * a customer snapshot, holds a bonus transaction and adds a new modifier. It then stores the promo
 * code unless that guest already has it, and emits the same discount document.
 */
package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.ScheduledDiscountDocument
import ru.lanterix.terminal.client.database.orderElements
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.crmCustomer.CrmCustomer

class PromoCodeApplication(
    private val orderDocumentV2: OrderDocumentV2,
    private val guestIdx: Int,
    private val service: PriceModifiersService,
    private val crmCustomerPromoCode: CrmCustomer
) : (ScheduledDiscountDocument) -> Mono<out ScheduledDiscountDocument> {
    /**
     * The mono block runs only on subscription, so the order document is changed then, not when
     * invoke is called.
     */
    override fun invoke(document: ScheduledDiscountDocument): Mono<ScheduledDiscountDocument> = mono {
        val customer = orderDocumentV2.customerSnapshots[guestIdx]
        val priceModifier =
            orderDocumentV2.priceModifiers.firstOrNull { priceModifier -> document.id == priceModifier.id }
        val allOrderElementsIds = orderDocumentV2.items.flatMap { it.orderElements() }.map { it.id }
        if (priceModifier != null)
            // Adds only ids not yet included: with included [a] and all elements [a, b], only [b]
            // is appended.
            priceModifier.includedOrderItemsIds += allOrderElementsIds - priceModifier.includedOrderItemsIds
        else
            customer?.let {
                service.holdAndAddBonusTransaction(document, it, orderDocumentV2)
                orderDocumentV2.priceModifiers.add(
                    PriceModifier(
                        document.id,
                        allOrderElementsIds.toMutableList(),
                        scheduledDiscount = document.toScheduledDiscountItem()
                    )
                )
            }

        val promoCodes = orderDocumentV2.promoCodes[guestIdx]

        // Remember the promo code unless it is already applied for this guest
        if (promoCodes?.any { it.id == crmCustomerPromoCode.id } != true) {
            // Builds a copied map holding the extended list and assigns it back rather than
            // editing the existing map in place.
            orderDocumentV2.promoCodes = orderDocumentV2.promoCodes.toMutableMap().apply {
                put(
                    orderDocumentV2.guestIdxes.first(),
                    promoCodes?.plus(crmCustomerPromoCode) ?: listOf(crmCustomerPromoCode)
                )
            }
        }
        document
    }
}
