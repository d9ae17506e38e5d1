/*
 * Wraps the declined-offers sync as a lazy Mono whose block runs on the IO dispatcher only when
 * subscribed.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OnlineOfferItem

class DeclinedOffersSyncCall(
    private val service: BackofficeWebClientService,
    private val offer: OnlineOfferItem?
) : (HttpClient) -> Mono<out Boolean> {
    override fun invoke(client: HttpClient): Mono<out Boolean> {
        // This line runs eagerly, so a null URL throws from invoke itself, while a null offer on
        // the next line fails inside the Mono as its error signal.
        val url = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            SyncDeclinedOnlineOffersBody(client, url, offer!!).execute()
        }
    }
}
