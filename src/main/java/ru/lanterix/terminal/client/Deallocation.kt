/*
 * Builds a Mono that, once subscribed, GETs the backoffice deallocation endpoint on the IO
 * dispatcher and parses the reply bytes into an AllocationResponse, closing the given HTTP client
 * afterwards.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.AllocationResponse

internal class Deallocation(
    private val service: BackofficeWebClientService,
) : (HttpClient) -> Mono<AllocationResponse> {

    override fun invoke(httpClient: HttpClient): Mono<AllocationResponse> {
        // A null URL throws here, before any Mono exists.
        val backofficeUrl = service.applicationState.backofficeUrl()!!

        return mono(Dispatchers.IO) {
            httpClient.use {
                it.get("$backofficeUrl/deallocation").body<ByteArray>()
            }.let { body ->
                service.objectMapper.readValue(body, AllocationResponse::class.java)
            }
        }
    }
}
