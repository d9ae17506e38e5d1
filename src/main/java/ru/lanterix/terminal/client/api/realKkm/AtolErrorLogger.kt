/*
 * Logs any throwable as an Atol error and rethrows it unchanged, so no Mono is ever returned and
 * the error keeps propagating.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.time.LocalDateTime
import reactor.core.publisher.Mono

internal class AtolErrorLogger(
    private val controller: RealKkmDevicesController
) : (Throwable) -> Mono<out Pair<Int, LocalDateTime>> {
    override fun invoke(e: Throwable): Mono<out Pair<Int, LocalDateTime>> {
        controller.log.error("Atol error", e)
        throw e
    }

}
