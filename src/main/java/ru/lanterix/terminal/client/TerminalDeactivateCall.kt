/*
 * Posts a deactivation request for the terminal to the backoffice URL held in application state
 * and parses the byte response into a TerminalActivationResponse with the service's ObjectMapper,
 * emitted through a Mono that runs on the IO dispatcher.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalActivationResponse

/**
 * Деактивирует связанный с текущим backoffice сервисом терминал.
 */
class TerminalDeactivateCall(
    val service: BackofficeWebClientService
) : (HttpClient) -> Mono<TerminalActivationResponse> {

    override fun invoke(client: HttpClient): Mono<TerminalActivationResponse> {
        // The URL is resolved as soon as invoke is called, so a null URL throws
        // NullPointerException directly instead of becoming a Mono error.
        val backofficeUrl = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // клиент закрывается после выполнения запроса
            client.use {
                val bytes = it.prepareRequest {
                    url("$backofficeUrl/terminal/deactivate")
                    method = HttpMethod.Post
                }.execute().body<ByteArray>()
                service.objectMapper.readValue(bytes, TerminalActivationResponse::class.java)
            }
        }
    }
}
