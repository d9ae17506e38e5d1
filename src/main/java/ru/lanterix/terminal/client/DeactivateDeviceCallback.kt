/*
 * Posts the terminal device to the backoffice deactivation endpoint and parses the reply as a
 * TerminalDeviceActivationResponse. The caller supplies the HttpClient and gets a lazy Mono, so
 * the POST runs on the IO dispatcher only when that Mono is subscribed.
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
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse
import kotlin.io.use

internal class DeactivateDeviceCallback(
    private val service: BackofficeWebClientService,
    private val terminalDevice: TerminalDevice,
) : (HttpClient) -> Mono<TerminalDeviceActivationResponse> {

    override fun invoke(client: HttpClient): Mono<TerminalDeviceActivationResponse> {
        // The URL is read when invoke is called, not on subscription, so a null URL throws
        // NullPointerException before any Mono is returned.
        val url = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // `use` closes the client after this one request, even when it fails, so each client
            // passed in serves one call.
            client.use {
                val response = it.post("$url/terminal/deactivateDevice") {
                    setBody(terminalDevice)
                    contentType(ContentType.Application.Json)
                }
                // The raw bytes are parsed with the service's own mapper rather than ktor's content negotiation
                service.objectMapper.readValue(response.body<ByteArray>(), TerminalDeviceActivationResponse::class.java)
            }
        }
    }
}
