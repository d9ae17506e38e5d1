/*
 * Handles a sync response: offers flagged NEW during the request are resolved against local
 * copies, new and accepted ones are saved, and both saved counts return as a Tuple2.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import reactor.util.function.Tuple2

import ru.lanterix.terminal.common.SyncOnlineOffersResponse

internal class OnlineOffersResponseHandler(
        private val table: String,
        private val service: ReplicationService
) : (Any) -> Mono<Tuple2<Int, Int>> {
    /**
     * Any other response type fails here with ClassCastException.
     */
    override fun invoke(it: Any) = (it as SyncOnlineOffersResponse).run {
        // The first count covers only offers whose local copy exists and is not NEW; the rest emit
        // nothing.
        Flux
                .fromIterable(existingOnlineOffersInNewStatusDuringRequest)
                .flatMap(OnlineOfferSyncResolver(service))
                .collectList()
                .map(ExistingOfferCount)
                .zipWith(
                        Flux.fromIterable(newAndAcceptedOnlineOffers)
                                .flatMap(SaveNewOnlineOfferDocument(service))
                                .collectList()
                                .map(NewAndAcceptedOfferCount)
                )
                .doOnSuccess(SaveSyncTime(table))
    }
}
