/*
 * Turns a CommonException with reason "deniedInClosedShift" into an empty Mono, so the chain
 * completes without a value. Any other reason is logged with its code and rethrown.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.time.LocalDateTime
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.errors.CommonException

internal class DeniedInClosedShiftHandler(
    private val controller: RealKkmDevicesController
) : (CommonException) -> Mono<out Pair<Int, LocalDateTime>> {
    override fun invoke(e: CommonException): Mono<out Pair<Int, LocalDateTime>> {
        if (e.reason == "deniedInClosedShift") {
            return Mono.empty()
        }
        controller.log.error("!!!Handling common exception, atolCode = ${e.reason}", e)
        throw e
    }
}
