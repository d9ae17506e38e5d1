package ru.lanterix.terminal.client

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.onlineoffer.OnlineOfferVersionConflictException

// An HTTP 409 from the backoffice becomes a version conflict; any other error is passed on unchanged.
object DeclinedOffersConflictMapper : (Throwable) -> Mono<out Boolean> {
    /**
     * The result is always an error Mono, so this only translates the failure and never recovers
     * to a value.
     */
    override fun invoke(error: Throwable) = error.let { throwable ->
        if (throwable is ClientRequestException) {
            when (throwable.response.status) {
                // The original exception is not passed in, so its response details are dropped.
                HttpStatusCode.Conflict -> OnlineOfferVersionConflictException("BackofficeWebClientService")
                else -> throwable
            }
        } else {
            throwable
        }
    }.let { error -> Mono.error<Boolean>(error) }
}
