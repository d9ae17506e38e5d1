/*
 * Sends a request to decline payment for an online order to the online interface service. The base
 * URI comes from ApplicationState, and the HTTP client comes from BackofficeWebClientService.
 */
package ru.lanterix.terminal.client

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.io.use
import org.springframework.stereotype.Service
import ru.lanterix.terminal.client.online.OfferDeclineRequest

@Service
class OnlineStoreWebClientService(
    val applicationState: ApplicationState,
    val backofficeWebClientService: BackofficeWebClientService,
) {
    private suspend fun getBaseUrl(): String {
        return "${applicationState.getOnlineInterfaceUri()}/offer"
    }

    /**
     * Отклоняет платеж по онлайн-заказу
     * */
    suspend fun declineOfferPayment(onlineOfferRefId: String, cancellationComment: String?): Boolean {
        // A new client is created for each call, and use closes it afterwards, even on exceptions.
        return backofficeWebClientService.webClientBasicAuthOnlineInterface("OnlineStoreWebClientService").use {
            it.post("${getBaseUrl()}/decline") {
             setBody(
                 OfferDeclineRequest(
                     guid = onlineOfferRefId,
                     comment = cancellationComment,
                 )
             )
             contentType(ContentType.Application.Json)
         }.body<ByteArray>()
            // Reaching this line means the body was read without an exception. The response
            // content itself is discarded.
            true
        }
    }

}
