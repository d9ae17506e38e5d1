/*
 * Posts an order-items request to the backoffice cancel endpoint and returns a Mono that emits the
 * same request once the response body has been read.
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

import ru.lanterix.terminal.orders.OrderItemsRequest

/**
 * Each instance binds one request, and invoking it closes the HttpClient it is given.
 */
internal class CancelOrderItemsClientLambda(
  private val service: BackofficeWebClientService,
  private val orderItemsRequest: OrderItemsRequest,
) : (HttpClient) -> Mono<out OrderItemsRequest> {
  /**
   * The URL is read when invoke is called, so a null URL throws here instead of failing the Mono.
   */
  override fun invoke(client: HttpClient): Mono<out OrderItemsRequest> =
    service.applicationState.backofficeUrl()!!.let { url ->
      mono(Dispatchers.IO) {
        // use closes the client after the call, even on failure, so a client passed here cannot be
        // reused.
        client.use {
          // The response body is read only to complete the call; the request itself is returned.
          it.post("$url/items/cancel") {
            contentType(ContentType.Application.Json)
            setBody(orderItemsRequest)
          }.body<ByteArray>()
          orderItemsRequest
        }
      }
    }
}
