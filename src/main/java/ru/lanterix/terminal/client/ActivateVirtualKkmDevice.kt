/*
 * Posts a virtual device's backoffice id with an organization id to the backoffice and decodes the
 * JSON reply as the activated VirtualDeviceItem.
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
import ru.lanterix.terminal.common.VirtualDeviceActivationRequest
import ru.lanterix.terminal.common.VirtualDeviceItem

// The client is closed once the response has been read.
internal suspend fun activateVirtualKkmDevice(
    httpClient: HttpClient,
    url: String,
    service: BackofficeWebClientService,
    item: VirtualDeviceItem,
    organizationId: Int
): VirtualDeviceItem =
    httpClient.use {
        val response = it.request("$url/terminal/activateVirtualKkmDevice") {
            // From the item, only backofficeId goes into the request.
            setBody(VirtualDeviceActivationRequest(item.backofficeId, organizationId))
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }
        // The reply is read as raw bytes and decoded by the service's objectMapper, not by the
        // client.
        service.objectMapper.readValue(response.body<ByteArray>(), VirtualDeviceItem::class.java)
    }
