/*
 * Loads one terminal user by numeric id from the backoffice and returns the decoded response as a
 * lazy Mono run on the IO dispatcher.
 */
package ru.lanterix.terminal.client

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono

import reactor.core.publisher.Mono

internal class TerminalUserByIdFetcher(
    private val service: BackofficeWebClientService,
    private val userId: Int,
    ) : (io.ktor.client.HttpClient) -> Mono<out ru.lanterix.terminal.common.TerminalUsersResponse> {
    override fun invoke(
        client: io.ktor.client.HttpClient,
    ): Mono<out ru.lanterix.terminal.common.TerminalUsersResponse> {
        // This is read eagerly: a null URL throws when invoke is called, not on subscription.
        val url = service.applicationState.backofficeUrl()!!

        return mono(Dispatchers.IO) {
            // The client is closed after this single request, so callers need a fresh one for each
            // invocation.
            client.use { httpClient ->
                val response = httpClient.get {
                    url("$url/terminalUsers/$userId")
                }
                service.objectMapper.readValue(
                    response.body<ByteArray>(),
                    ru.lanterix.terminal.common.TerminalUsersResponse::class.java
                )
            }
        }
    }
}
