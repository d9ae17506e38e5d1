/*
 * Builds a SyncOnlineOffersRequest from a list of offer refIds, passing the list unchanged.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.SyncOnlineOffersRequest

internal object OnlineOfferRefIdsToRequest : (List<String>) -> SyncOnlineOffersRequest {
    override fun invoke(refIds: List<String>) = SyncOnlineOffersRequest(refIds)
}
