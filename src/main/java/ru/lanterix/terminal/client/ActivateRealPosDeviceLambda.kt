/*
 * Wraps the activation of a real POS device as a function from an HttpClient to a Mono. Invoking
 * it takes the backoffice URL from the service's application state. The Mono then POSTs the
 * request as JSON on the IO dispatcher and turns the raw reply bytes into a
 * TerminalDeviceActivationResponse with the service's object mapper.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse
import ru.lanterix.terminal.common.server.PosDeviceServerRequest

internal class ActivateRealPosDeviceLambda(
  private val service: BackofficeWebClientService,
  private val request: PosDeviceServerRequest
) : (HttpClient) -> Mono<out TerminalDeviceActivationResponse> {

  override fun invoke(httpClient: HttpClient): Mono<out TerminalDeviceActivationResponse> {
    // The URL is read eagerly, outside the Mono, so a null backoffice URL makes invoke itself
    // throw NullPointerException instead of emitting an error signal.
    val _url = service.applicationState.backofficeUrl()!!
    return mono(Dispatchers.IO) {
      // The client is closed once the activation call completes
      httpClient.use { it: HttpClient ->
        val response = it.post(_url + "/terminal/activatePosDevice") {
          setBody(request)
          contentType(ContentType.Application.Json)
        }
        // The body is read as bytes and parsed by the service's object mapper; a parse failure
        // inside the mono block reaches subscribers as an error signal.
        service.objectMapper.readValue(response.body<ByteArray>(),
          TerminalDeviceActivationResponse::class.java)
      }
    }
  }
}
