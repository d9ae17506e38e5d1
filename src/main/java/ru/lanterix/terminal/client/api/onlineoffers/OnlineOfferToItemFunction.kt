/*
 * Function reference to OnlineOfferDocument.toOnlineOfferItem that works both as a plain
 * one-argument function and as a reflective reference carrying the member's name and JVM
 * signature.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OnlineOfferItem

internal object OnlineOfferToItemFunction : FunctionReferenceImpl(
    1,
    OnlineOfferDocument::class.java,
    "toOnlineOfferItem",
    "toOnlineOfferItem()Lru/lanterix/terminal/common/OnlineOfferItem;",
    0
),
    Function1<OnlineOfferDocument, OnlineOfferItem> {
    override fun invoke(document: OnlineOfferDocument): OnlineOfferItem = document.toOnlineOfferItem()
}
