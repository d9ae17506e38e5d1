/*
 * Sends a terminal activation request as JSON to the backoffice terminal/activate endpoint and
 * decodes the reply into a TerminalActivationResponse with the service's objectMapper. The call
 * runs as a Mono on the IO dispatcher and closes the given client when it ends.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalActivationRequest
import ru.lanterix.terminal.common.TerminalActivationResponse

internal class TerminalActivateLambda(
    private val service: BackofficeWebClientService,
    private val terminalActivationRequest: TerminalActivationRequest?
) : (HttpClient) -> Mono<out TerminalActivationResponse> {
    override fun invoke(client: HttpClient): Mono<out TerminalActivationResponse> {
        val backofficeUrl = service.applicationState.backofficeUrl()

        // Without a backoffice URL no request is made, and the failure is returned inside the Mono
        // rather than thrown from invoke.
        return if (backofficeUrl != null) {
            mono(Dispatchers.IO) {
                // use closes the client even when the post or the decoding throws, and that
                // exception then fails the Mono.
                return@mono client.use { client ->
                    val response = client.post {
                        url("$backofficeUrl/terminal/activate")
                        setBody(terminalActivationRequest)
                        contentType(ContentType.Application.Json)
                    }.body<ByteArray>()

                    return@use service.objectMapper.readValue(response, TerminalActivationResponse::class.java)
                }
            }
        } else {
            Mono.error(UnknownLayerException())
        }
    }
}
