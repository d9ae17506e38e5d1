/*
 * Error fallback: ignores the throwable and returns a Mono of a virtual-devices response with an
 * empty item list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.VirtualDevicesResponse

object ReplicateCommonTables22 : (Throwable?) -> Mono<out VirtualDevicesResponse> {
    override fun invoke(e: Throwable?): Mono<out VirtualDevicesResponse> {
        return Mono.just(VirtualDevicesResponse(listOf()))
    }
}
