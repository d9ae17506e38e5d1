/*
 * Sends one declined online offer to the backoffice as JSON and returns true once the response
 * body has been read. It never returns false: failures propagate as exceptions. The client is
 * closed by use after the call, whether it succeeds or throws.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.io.use
import ru.lanterix.terminal.common.OnlineOfferItem

internal class SyncDeclinedOnlineOffersBody(
    private val httpClient: HttpClient,
    private val url: String,
    private val offer: OnlineOfferItem,
) {

    suspend fun execute(): Boolean = httpClient.use { httpClient ->
        httpClient
            .post(urlString = "$url/syncDeclinedOnlineOffers") {
                contentType(ContentType.Application.Json)
                setBody(offer)
            }
            .let {
                // Тело ответа вычитывается, но не проверяется
                val body = it.call.body<ByteArray>()
                true
            }
    }

}
