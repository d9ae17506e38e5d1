/*
 * Adds a virtual ККМ device through the backoffice by posting the request as JSON and mapping the
 * reply bytes to a VirtualDeviceItem. The class is a function from HttpClient to Mono, so the
 * caller hands in a client, which this call then owns and closes.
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
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.VirtualDeviceItem

/**
 * Добавить виртуальное устройство ККМ
 */
internal class AddVirtualKkmDeviceLambda(
    private val service: BackofficeWebClientService,
    private val request: AddVirtualDeviceRequest
) : (HttpClient) -> Mono<out VirtualDeviceItem> {
    override fun invoke(client: HttpClient): Mono<out VirtualDeviceItem> {
        // This is read as soon as invoke runs, not on subscribe, so a null URL throws here instead
        // of failing the Mono.
        val backofficeUrl = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // The client is closed once the request is done
            client.use {
                val response = it.post("$backofficeUrl/terminal/addVirtualKkmDevice") {
                    setBody(request)
                    contentType(ContentType.Application.Json)
                }
                service.objectMapper.readValue(
                    response.body<ByteArray>(),
                    VirtualDeviceItem::class.java
                )
            }
        }
    }
}
