/*
 * Posts a close-shift request as JSON and decodes the reply into an OpenShiftResponseItem,
 * delivered by a Mono that runs the call on the IO dispatcher when subscribed.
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

import ru.lanterix.terminal.orders.CloseShiftRequest
import ru.lanterix.terminal.orders.OpenShiftResponseItem

internal class CloseShiftClientLambda(
  private val service: BackofficeWebClientService,
  private val closeShiftRequest: CloseShiftRequest,
) : (HttpClient) -> Mono<out OpenShiftResponseItem> {
  /**
   * A null backoffice URL throws here at invoke, before any Mono exists.
   */
  override fun invoke(client: HttpClient): Mono<out OpenShiftResponseItem> =
    service.applicationState.backofficeUrl()!!.let { url ->
      mono(Dispatchers.IO) {
        client.use {
          val response = it.post("$url/closeShift") {
            contentType(ContentType.Application.Json)
            setBody(closeShiftRequest)
          }
          // A decoding error from the object mapper becomes the Mono's error, and use still closes
          // the client.
          service.objectMapper.readValue(response.body<ByteArray>(), OpenShiftResponseItem::class.java)
        }
      }
    }

}
