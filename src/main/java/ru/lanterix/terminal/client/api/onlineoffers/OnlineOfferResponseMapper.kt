package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.common.OnlineOfferItem
import ru.lanterix.terminal.common.OnlineOfferResponse

/**
 * syncTime is read from ReplicationService.syncTimeTable under the "offers" key each time a response is
 * built.
 */
internal object OnlineOfferResponseMapper: (List<OnlineOfferItem>) -> OnlineOfferResponse
{
    override fun invoke(offers: List<OnlineOfferItem>): OnlineOfferResponse {
        return OnlineOfferResponse(
            items = offers,
            syncTime = ReplicationService.syncTimeTable["offers"]
        )
    }
}
