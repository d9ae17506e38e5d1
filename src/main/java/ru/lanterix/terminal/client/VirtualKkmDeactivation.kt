/*
 * Asks the backoffice to deactivate one virtual KKM device: the returned Mono, when subscribed,
 * POSTs JSON carrying the device's backofficeId and parses the reply into a VirtualDeviceItem.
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

internal class VirtualKkmDeactivation(
    private val service: BackofficeWebClientService,
    private val device: VirtualDeviceItem,
) : (HttpClient) -> Mono<VirtualDeviceItem> {

    override fun invoke(httpClient: HttpClient): Mono<VirtualDeviceItem> {
        // This check runs when invoke is called, so a missing backoffice URL throws to the caller
        // instead of failing the Mono.
        val backofficeUrl = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // use closes the client once the reply is read, so each invocation needs its own
            // client.
            httpClient.use {
                it.post("$backofficeUrl/terminal/deactivateVirtualKkmDevice") {
                    contentType(ContentType.Application.Json)
                    setBody(VirtualDeviceDeactivationRequest(device.backofficeId))
                }.let { response ->
                    service.objectMapper.readValue(response.body<ByteArray>(), VirtualDeviceItem::class.java)
                }
            }
        }
    }
}
