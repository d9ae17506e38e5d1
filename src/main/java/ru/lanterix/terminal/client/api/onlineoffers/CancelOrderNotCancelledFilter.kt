/*
 * Predicate that keeps an online offer document unless its preorder status is already CANCELLED.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.collections.listOf
import kotlin.jvm.functions.Function1

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.WlPreorderStatus

internal object CancelOrderNotCancelledFilter : Function1<OnlineOfferDocument, Boolean> {
    override fun invoke(document: OnlineOfferDocument): Boolean {
        // A null status is not in the list, so it passes.
        return listOf(WlPreorderStatus.CANCELLED).contains(document.wlPreOrderStatus).not()
    }
}
