/*
 * Posts a preorder, wrapped in SyncPreorderRequest, as JSON to the backoffice and returns true
 * once the response body has been read.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.lanterix.terminal.common.SyncPreorderRequest
import ru.lanterix.terminal.orders.Preorder

suspend fun syncPreorderRequest(httpClient: HttpClient, url: String, preorder: Preorder): Boolean {
    return httpClient.use { client ->
        client.post("$url/syncPreorder") {
            contentType(ContentType.Application.Json)
            setBody(SyncPreorderRequest(preorder))
        }.call.body<ByteArray>()

        // This line is reached only if both the post and the body read return without throwing,
        // and the bytes read are discarded.
        true
    }
}
