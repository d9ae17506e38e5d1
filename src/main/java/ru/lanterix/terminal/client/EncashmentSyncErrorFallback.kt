/*
 * Turns any sync error into an empty Mono, so the chain completes with no value.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.Encashment

object EncashmentSyncErrorFallback : (Throwable) -> Mono<out Encashment> {
    override operator fun invoke(e: Throwable): Mono<out Encashment> {
        return Mono.empty()
    }
}
