package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OfferItem
import ru.lanterix.terminal.common.OfferResponse

internal object SyncComboResponse : (List<OfferItem>) -> OfferResponse {
    override fun invoke(items: List<OfferItem>): OfferResponse = OfferResponse(items)
}
