/*
 * Sends a PosDeviceServerRequest as JSON to the backoffice POS-device deactivation endpoint and
 * returns the parsed TerminalDeviceActivationResponse as a Mono. The request is built lazily on
 * the IO dispatcher, and the given HttpClient is consumed by that single call.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse
import ru.lanterix.terminal.common.server.PosDeviceServerRequest
import kotlin.io.use

internal class DeactivateRealPosDeviceCallback(
    private val service: BackofficeWebClientService,
    private val request: PosDeviceServerRequest
) : (HttpClient) -> Mono<TerminalDeviceActivationResponse> {

    override fun invoke(client: HttpClient): Mono<TerminalDeviceActivationResponse> {
        // The URL is fetched eagerly at invoke time, so a null URL throws NullPointerException at
        // once instead of being signalled through the Mono.
        val url = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // The client is closed once the body is read or an error is thrown, so callers must
            // not reuse it afterwards.
            client.use {
                val response = it.post("$url/terminal/deactivatePosDevice") {
                    setBody(request)
                    contentType(ContentType.Application.Json)
                }
                // The raw bytes are parsed with the service's own mapper rather than ktor's content negotiation
                service.objectMapper.readValue(response.body<ByteArray>(), TerminalDeviceActivationResponse::class.java)
            }
        }
    }
}
