/*
 * Replaces any error with an empty virtual devices response; the throwable is dropped, so callers
 * receive zero devices.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.VirtualDevicesResponse

class VirtualDevicesFallback : (Throwable) -> Mono<out VirtualDevicesResponse> {
    override fun invoke(p1: Throwable): Mono<out VirtualDevicesResponse> =
        Mono.just(VirtualDevicesResponse(emptyList()))
}
