/*
 * Response that holds two separate OnlineOfferItem lists, one for each offer group the field names
 * describe.
 */
package ru.lanterix.terminal.common

data class SyncOnlineOffersResponse(
    val existingOnlineOffersInNewStatusDuringRequest: List<OnlineOfferItem>,
    val newAndAcceptedOnlineOffers: List<OnlineOfferItem>
)
