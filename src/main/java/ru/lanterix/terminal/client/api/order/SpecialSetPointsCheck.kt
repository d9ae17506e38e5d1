/*
 * Checks that the order's non-cancelled items on the account's special set do not need more points
 * than the account has. It throws when they do and otherwise passes the special set document
 * through unchanged.
 */
package ru.lanterix.terminal.client.api.order

import java.math.BigDecimal

import ru.lanterix.terminal.client.api.CrmSpecialSetPointsAvailabilityException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.crmCustomer.CrmOfferAccount

internal class SpecialSetPointsCheck(
    private val orderDocumentV2: OrderDocumentV2,
    private val account: CrmOfferAccount
) : (SpecialSetDocument) -> SpecialSetDocument {

    override fun invoke(document: SpecialSetDocument): SpecialSetDocument {
        // Sums the quantities of items whose priceModifierId matches the account's specialSetId
        // and whose status is not CANCELLED; with no such items the sum is zero.
        val itemsSumQuantityInOrder = orderDocumentV2.items
            .filter { it.priceModifierId == account.specialSetId && it.status != OrderItemStatus.CANCELLED }
            .fold(BigDecimal.ZERO) { sum, item -> sum.plus(item.quantity) }
        // The special set items in the order must not need more points than the account has available
        if ((itemsSumQuantityInOrder * document.triggerThreshold) > (account.availablePoints * document.quantity!!)
            && itemsSumQuantityInOrder > BigDecimal.ZERO
        ) {
            // Example: 3 items at triggerThreshold 10 need 30, against 25 available points times
            // quantity 1 giving 25, so this throws. A zero sum never throws, but a null document
            // quantity throws at the !! first, because that side is evaluated before the zero
            // check.
            throw CrmSpecialSetPointsAvailabilityException()
        }
        return document
    }

}
