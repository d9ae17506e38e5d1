package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.crmCustomer.CrmCustomer

/**
 * Matching is by customerId only. An order with no promo codes passes.
 */
class PutPromoCodeHasCustomer(private val crmCustomerPromoCode: CrmCustomer) : (OrderDocumentV2) -> Boolean {
    // True when no guest of the order has this promo code customer attached yet
    override fun invoke(it: OrderDocumentV2): Boolean =
        !it.promoCodes.any { (_, pc) ->
            pc.any { pc1 -> pc1.customerId == crmCustomerPromoCode.customerId }
        }
}
