/*
 * Logs the full stack trace of a find-device failure through the controller's logger, then
 * re-emits the same error so downstream subscribers still receive it.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.FindDeviceResponse

class FindDeviceErrorHandler(private val controller: RealKkmDevicesController): (Throwable) -> Mono<out FindDeviceResponse> {
    override fun invoke(error: Throwable): Mono<out FindDeviceResponse> {
        controller.log.error(error.stackTraceToString())

        return Mono.error(error)
    }
}
