/*
 * Matches a price modifier that is a CRM customer group discount for the given customer's group.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.common.DiscountKind
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.crmCustomer.CrmCustomer

internal class MatchesCustomerGroupDiscount(
    private val removingCustomer: CrmCustomer?
) : (PriceModifier) -> Boolean {

    override fun invoke(modifier: PriceModifier): Boolean {
        // A null customer or null group gives false, and the group is compared with the modifier's
        // own id.
        return (removingCustomer?.customerGroup?.equals(modifier.id) ?: false)
                && modifier.fixedDiscount?.kind == DiscountKind.CRM_CUSTOMER_GROUP_DISCOUNT
    }

}
