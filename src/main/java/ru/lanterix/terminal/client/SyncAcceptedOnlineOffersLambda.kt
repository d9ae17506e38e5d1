/*
 * Builds a Mono that posts an accepted-offers sync request to the backoffice and decodes the reply
 * bytes with the service's ObjectMapper. The URL is read from application state when invoke is
 * called, but the HTTP work runs on Dispatchers.IO only once the Mono is subscribed. The client
 * passed in is closed by use after that single call, whether it succeeds or throws.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedRequest
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedResponse

/**
 * POST запрос на бэкофис для синхронизации принятых онлайн-офферов. Ответ разбирается в
 * [OnlineOfferSyncAcceptedResponse], клиент закрывается после запроса.
 */
internal class SyncAcceptedOnlineOffersLambda(
    private val service: BackofficeWebClientService,
    private val request: OnlineOfferSyncAcceptedRequest,
) : (HttpClient) -> Mono<out OnlineOfferSyncAcceptedResponse> {

    override fun invoke(client: HttpClient): Mono<out OnlineOfferSyncAcceptedResponse> {
        // If no backoffice URL is set, the !! throws NullPointerException here at once, before any
        // Mono is returned.
        val url = service.applicationState.backofficeUrl()!!
        return mono(context = Dispatchers.IO) {
            client.use { httpClient ->
                httpClient
                    .post(urlString = "${url}/syncAcceptedOnlineOffers") {
                        contentType(ContentType.Application.Json)
                        setBody(request)
                    }
                    .let {
                        service.objectMapper.readValue(
                            it.call.body<ByteArray>(),
                            OnlineOfferSyncAcceptedResponse::class.java,
                        )
                    }
            }
        }
    }

}
