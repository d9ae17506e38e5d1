/*
 * Asks the backoffice to deactivate one virtual POS device: the returned Mono, when subscribed,
 * POSTs JSON holding the device's backofficeId on the IO dispatcher and parses the reply into a
 * VirtualDeviceItem.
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
import ru.lanterix.terminal.common.VirtualDeviceDeactivationRequest
import ru.lanterix.terminal.common.VirtualDeviceItem

internal class VirtualPosDeactivation(
    private val service: BackofficeWebClientService,
    private val device: VirtualDeviceItem,
) : (HttpClient) -> Mono<VirtualDeviceItem> {

    override fun invoke(httpClient: HttpClient): Mono<VirtualDeviceItem> {
        // A null URL throws here, at invoke time, rather than surfacing as an error signal from
        // the Mono.
        val backofficeUrl = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // The client is closed after the reply body is read, so it cannot be reused for
            // another call.
            httpClient.use {
                it.post("$backofficeUrl/terminal/deactivateVirtualPosDevice") {
                    contentType(ContentType.Application.Json)
                    setBody(VirtualDeviceDeactivationRequest(device.backofficeId))
                }.let { response ->
                    service.objectMapper.readValue(response.body<ByteArray>(), VirtualDeviceItem::class.java)
                }
            }
        }
    }
}
