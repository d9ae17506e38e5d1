/*
 * Wraps a POST of the given OpenShiftsRequest to the backoffice as a Reactor Mono. The Mono runs
 * on the IO dispatcher, closes the client it is given and decodes the reply into
 * OpenShiftsResponse.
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
import ru.lanterix.terminal.common.OpenShiftsRequest
import ru.lanterix.terminal.common.OpenShiftsResponse

class OpenShiftsMono(
    private val service: BackofficeWebClientService,
    private val openShiftsRequest: OpenShiftsRequest,
) : (HttpClient) -> Mono<out OpenShiftsResponse> {

    override operator fun invoke(client: HttpClient): Mono<out OpenShiftsResponse> {
        // The base URL is read when invoke is called, while the request is sent only when the Mono
        // is subscribed.
        val baseUrl: String = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // The Mono owns the passed client: use closes it after the body is read, or when the
            // call fails.
            client.use {
                val response = it.post("$baseUrl/openShifts") {
                    contentType(ContentType.Application.Json)
                    setBody(openShiftsRequest)
                }
                val mapper = service.objectMapper
                mapper.readValue(response.body<ByteArray>(), OpenShiftsResponse::class.java)
            }
        }
    }
}
