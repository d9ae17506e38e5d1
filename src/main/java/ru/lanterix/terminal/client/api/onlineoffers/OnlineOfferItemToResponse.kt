/*
 * Wraps a single online offer item in an OnlineOfferResponse as a one-element list, so one item
 * fits the list-based response.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.collections.listOf
import kotlin.jvm.functions.Function1

import ru.lanterix.terminal.common.OnlineOfferItem
import ru.lanterix.terminal.common.OnlineOfferResponse

internal object OnlineOfferItemToResponse : Function1<OnlineOfferItem, OnlineOfferResponse> {
    override fun invoke(item: OnlineOfferItem) = OnlineOfferResponse(listOf(item))
}
