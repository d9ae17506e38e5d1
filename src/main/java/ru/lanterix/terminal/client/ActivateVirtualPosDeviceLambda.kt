/*
 * Wraps the activation of a virtual POS device as a function from an HttpClient to a Mono. At
 * invoke time it resolves the backoffice URL. On subscription it POSTs a JSON activation request
 * built from the device's backofficeId and the given organization id. The reply is parsed into a
 * VirtualDeviceItem with the service's object mapper.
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
import ru.lanterix.terminal.common.VirtualDeviceActivationRequest
import ru.lanterix.terminal.common.VirtualDeviceItem

internal class ActivateVirtualPosDeviceLambda(
  private val service: BackofficeWebClientService,
  private val device: VirtualDeviceItem,
  private val organizationId: Int
) : (HttpClient) -> Mono<out VirtualDeviceItem> {

  override fun invoke(httpClient: HttpClient): Mono<out VirtualDeviceItem> {
    // The URL is read eagerly, before the Mono is built, so a missing URL throws from invoke
    // rather than failing the Mono.
    val _url = service.applicationState.backofficeUrl()!!
    return mono(Dispatchers.IO) {
      // The client is closed once the activation call completes
      httpClient.use { it: HttpClient ->
        val response =
          it.post(_url + "/terminal/activateVirtualPosDevice") {
            // Only the device's backofficeId and the organizationId from the constructor go into
            // the request body.
            setBody(VirtualDeviceActivationRequest(device.backofficeId, organizationId))
            contentType(ContentType.Application.Json)
          }
        // The reply becomes a new VirtualDeviceItem; the device passed to the constructor is not
        // changed.
        service.objectMapper.readValue(response.body<ByteArray>(),
          VirtualDeviceItem::class.java)
      }
    }
  }
}
