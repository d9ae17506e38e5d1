/*
 * Function object that turns an online offer document into an OnlineOfferItem by delegating
 * entirely to the toOnlineOfferItem conversion.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OnlineOfferItem

internal object OnlineOfferItemMapper: (OnlineOfferDocument) -> OnlineOfferItem
{
    override fun invoke(offer: OnlineOfferDocument): OnlineOfferItem {
        return offer.toOnlineOfferItem()
    }
}
