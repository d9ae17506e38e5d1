/*
 * Binds the service, item and organization id when constructed, and turns an HttpClient into a
 * cold Mono that runs activateVirtualKkmDevice on the IO dispatcher once subscribed.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.VirtualDeviceItem

internal class ActivateVirtualKkmDeviceLambda(
    private val service: BackofficeWebClientService,
    private val item: VirtualDeviceItem,
    private val organizationId: Int
) : (HttpClient) -> Mono<out VirtualDeviceItem> {
    override fun invoke(client: HttpClient): Mono<out VirtualDeviceItem> {
        // A null backoffice URL throws here, at invoke, before any Mono exists.
        val url = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            activateVirtualKkmDevice(
                client,
                url,
                service,
                item,
                organizationId
            )
        }
    }
}
