/*
 * Ignores its Boolean argument and always returns the document captured at construction, turning a
 * check result back into the document.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import ru.lanterix.terminal.client.database.OnlineOfferDocument

internal class OnlineOfferToOrderReturnDocument(
    private val onlineOffer: OnlineOfferDocument,
) :
    Function1<Boolean, OnlineOfferDocument> {
    override fun invoke(b: Boolean): OnlineOfferDocument {
        return onlineOffer
    }
}
