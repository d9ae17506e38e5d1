/*
 * Fetches the terminal's activation status with a GET on the backoffice /terminal/status path and
 * decodes the body with the service's object mapper. The returned Mono is lazy and runs on the IO
 * dispatcher.
 */
package ru.lanterix.terminal.client

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono

import reactor.core.publisher.Mono

internal class TerminalActivationStatusFetcher(
    private val service: BackofficeWebClientService,
) : (io.ktor.client.HttpClient) -> Mono<out ru.lanterix.terminal.common.TerminalActivationStatusResponse> {
    override fun invoke(
        client: io.ktor.client.HttpClient,
    ): Mono<out ru.lanterix.terminal.common.TerminalActivationStatusResponse> {
        val url = service.applicationState.backofficeUrl()!!

        return mono(Dispatchers.IO) {
            // use closes the passed client when the block ends, even on failure, so each client
            // serves only one call.
            client.use { httpClient ->
                val response = httpClient.get {
                    url("$url/terminal/status")
                }
                // A decoding failure comes out as the Mono's error signal.
                service.objectMapper.readValue(
                    response.body<ByteArray>(),
                    ru.lanterix.terminal.common.TerminalActivationStatusResponse::class.java
                )
            }
        }
    }
}
