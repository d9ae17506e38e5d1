/*
 * Posts an order as JSON to the backoffice and returns true once the post completes, without
 * reading the response body.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.lanterix.terminal.orders.OrderV2

suspend fun syncOrderRequest(httpClient: HttpClient, url: String, order: OrderV2): Boolean {
    // use closes the given client after the post, even if the post throws.
    return httpClient.use { client ->
        client.post("$url/syncOrder") {
            contentType(ContentType.Application.Json)
            setBody(order)
        }

        true
    }
}
