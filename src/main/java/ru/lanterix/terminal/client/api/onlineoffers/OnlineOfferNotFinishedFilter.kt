/*
 * Predicate that keeps an online offer document only while its preorder status is neither
 * CANCELLED nor DONE.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.collections.listOf
import kotlin.jvm.functions.Function1

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.WlPreorderStatus

internal object OnlineOfferNotFinishedFilter : Function1<OnlineOfferDocument, Boolean> {
    override fun invoke(document: OnlineOfferDocument): Boolean {
        // A null status passes, because it is in neither list.
        return listOf(WlPreorderStatus.CANCELLED, WlPreorderStatus.DONE).contains(document.wlPreOrderStatus).not()
    }
}
