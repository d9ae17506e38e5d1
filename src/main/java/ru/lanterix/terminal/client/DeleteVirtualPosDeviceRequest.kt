/*
 * Posts a device item as JSON to the backoffice POS delete endpoint over the given client, and
 * returns the reply as a VirtualDeviceItem.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.io.use
import ru.lanterix.terminal.common.VirtualDeviceItem

// The client is closed once the response has been read.
internal suspend fun deleteVirtualPosDevice(
    httpClient: HttpClient,
    backofficeUrl: String,
    service: BackofficeWebClientService,
    requestBody: VirtualDeviceItem,
): VirtualDeviceItem = httpClient.use {
    // The reply is read as raw bytes and decoded by service.objectMapper, and use closes the
    // client even if either step throws.
    it.request("$backofficeUrl/terminal/deleteVirtualPosDevice") {
        setBody(requestBody)
        contentType(ContentType.Application.Json)
        method = HttpMethod.Post
    }.body<ByteArray>().let { bytes -> service.objectMapper.readValue(bytes, VirtualDeviceItem::class.java) }
}
