/*
 * Sends the captured online offer to the backoffice as a sync-accepted request, then passes the
 * response to OnlineOfferToOrderSyncAccepted, which stores the returned version.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OnlineOfferDocument

internal class OnlineOfferToOrderSyncRequest(
    private val service: OnlineOfferService,
    private val onlineOffer: OnlineOfferDocument
) : Function1<OnlineOfferDocument, Mono<OnlineOfferDocument>> {
    /**
     * The argument is ignored, and only the constructor's onlineOffer is sent and saved.
     */
    override fun invoke(document: OnlineOfferDocument): Mono<OnlineOfferDocument> {
        return service.backofficeWebClientService.syncAcceptedOnlineOffers(onlineOffer.toOnlineOfferSyncAcceptedRequest())
            .flatMap { OnlineOfferToOrderSyncAccepted(service, onlineOffer)(it) }
    }
}
