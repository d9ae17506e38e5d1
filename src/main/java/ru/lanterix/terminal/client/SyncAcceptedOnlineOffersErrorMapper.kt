/*
 * Maps failures of the accepted-offers sync into a Reactor error Mono. An HTTP 409 becomes
 * OnlineOfferVersionConflictException tagged with the service name, while any other status or
 * non-HTTP error passes through unchanged.
 */
package ru.lanterix.terminal.client

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedResponse
import ru.lanterix.terminal.common.onlineoffer.OnlineOfferVersionConflictException

internal object SyncAcceptedOnlineOffersErrorMapper :
    (Throwable) -> Mono<out OnlineOfferSyncAcceptedResponse> {

    /**
     * Always yields an error signal and never emits a response.
     */
    override fun invoke(error: Throwable): Mono<out OnlineOfferSyncAcceptedResponse> {
        return Mono.error(
            when (error) {
                is ClientRequestException -> {
                    when (error.response.status) {
                        HttpStatusCode.Conflict ->
                            OnlineOfferVersionConflictException("BackofficeWebClientService")

                        else -> error
                    }
                }

                else -> error
            }
        )
    }

}
