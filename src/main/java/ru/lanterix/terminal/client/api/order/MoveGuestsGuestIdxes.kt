/*
 * Returns the guest index list of a single order.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

val MoveGuestsGuestIdxes: (OrderDocumentV2) -> List<Int> = {
    it.guestIdxes
}
