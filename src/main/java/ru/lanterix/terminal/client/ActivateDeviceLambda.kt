/*
 * Binds the service and a possibly null device, and turns an HttpClient into a Mono that runs
 * activateDevice on the IO dispatcher.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse

internal class ActivateDeviceLambda(private val service: BackofficeWebClientService, private val terminalDevice: TerminalDevice?) : (HttpClient) -> Mono<out TerminalDeviceActivationResponse> {
    override fun invoke(client: HttpClient): Mono<out TerminalDeviceActivationResponse> {
        // The URL is read when invoke is called, so a null URL throws here rather than reaching
        // subscribers as an error.
        val url = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            activateDevice(client, url, service, terminalDevice)
        }
    }
}
