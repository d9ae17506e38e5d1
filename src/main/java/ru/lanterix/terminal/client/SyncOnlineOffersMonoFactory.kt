/*
 * Builds a Mono that, on subscription, runs a coroutine which calls checkAccessLevelSuspend with
 * ACTIVATED and a block that sends the sync request to the "/v1/onlineOffers" endpoint.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import reactor.util.function.Tuple2
import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.common.SyncOnlineOffersRequest
import ru.lanterix.terminal.common.SyncOnlineOffersResponse

/**
 * Опрашиваем сервер backoffice'а.
 */
internal class SyncOnlineOffersMonoFactory(
        private val service: ReplicationService
): (SyncOnlineOffersRequest) -> Mono<Mono<Tuple2<Int, Int>>> {

    override fun invoke(request: SyncOnlineOffersRequest): Mono<Mono<Tuple2<Int, Int>>> {
        // The mono builder runs the coroutine only when subscribed, and the coroutine's return
        // value is itself a Mono, which is why the type is nested and SyncOnlineOffersPairMapper
        // later maps the inner one.
        return mono {
            service.backofficeWebClientService.checkAccessLevelSuspend(
                    AccessLevel.ACTIVATED,
            ) {
                service.dictionaryRequestSkippingCheckHash(request, "/v1/onlineOffers", SyncOnlineOffersResponse::class.java, "offers")
            }
        }
    }

}
