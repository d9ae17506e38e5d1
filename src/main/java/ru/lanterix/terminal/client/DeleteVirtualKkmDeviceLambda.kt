/*
 * Wraps the KKM delete request as a function from HttpClient to a lazy Mono that runs on
 * Dispatchers.IO.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.VirtualDeviceItem

internal class DeleteVirtualKkmDeviceLambda(
    private val service: BackofficeWebClientService,
    private val requestBody: VirtualDeviceItem,
) : (HttpClient) -> Mono<out VirtualDeviceItem> {
    override fun invoke(httpClient: HttpClient): Mono<out VirtualDeviceItem> {
        // The URL is read when invoke runs, not on subscription, so a null URL throws here rather
        // than inside the Mono.
        val backofficeUrl = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            deleteVirtualKkmDevice(httpClient, backofficeUrl, service, requestBody)
        }
    }
}
