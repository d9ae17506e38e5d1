/*
 * Predicate that keeps an online offer document unless its wlPreOrderStatus is CANCELLED, so that
 * any other status passes the filter.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.WlPreorderStatus

internal object NotCancelledOfferFilter: (OnlineOfferDocument) -> Boolean
{
    override fun invoke(doc: OnlineOfferDocument): Boolean {
        return  !listOf(WlPreorderStatus.CANCELLED).contains(doc.wlPreOrderStatus)
    }
}
