/*
 * Accepts a sub-order only if its first guest index is below the controller's limit; with a limit
 * of 10, indexes 0 to 9 pass.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class GuestIndexWithinLimit(private val controller: OrdersControllerV2) : Function1<OrderDocumentV2, Boolean> {
    override fun invoke(orderBundle: OrderDocumentV2): Boolean {
        return orderBundle.guestIdxes.first() <= controller.MAX_GUEST_COUNT_ORDER - 1
    }
}
