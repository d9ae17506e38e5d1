/*
 * Asks the backoffice for the payment status of the online offer identified by refId, by POSTing a
 * JSON request and decoding the reply bytes into a status response. Calling the instance only
 * builds a lazy Mono. The request runs on the IO dispatcher once the Mono is subscribed, and
 * afterwards the given client is closed.
 */
package ru.lanterix.terminal.client

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.contentType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono

import reactor.core.publisher.Mono

internal class OnlineOfferPaymentStatusFetcher(
    private val service: BackofficeWebClientService,
    private val refId: String,
) : (io.ktor.client.HttpClient) -> Mono<out ru.lanterix.terminal.common.OnlineOfferPaymentStatusResponse> {
    override fun invoke(
        client: io.ktor.client.HttpClient,
    ): Mono<out ru.lanterix.terminal.common.OnlineOfferPaymentStatusResponse> {
        // The URL is read when invoke is called, so a null backoffice URL throws here before any
        // Mono exists, rather than as an error signal.
        val url = service.applicationState.backofficeUrl()!!

        return mono(Dispatchers.IO) {
            client.use { httpClient ->
                val response = httpClient.post {
                    url("$url/onlineOfferPaymentStatus")
                    setBody(ru.lanterix.terminal.common.OnlineOfferPaymentStatusRequest(refId))
                    contentType(io.ktor.http.ContentType.Application.Json)
                }
                val bytes = response.body<ByteArray>()
                service.objectMapper.readValue(
                    bytes,
                    ru.lanterix.terminal.common.OnlineOfferPaymentStatusResponse::class.java
                )
            }
        }
    }
}
