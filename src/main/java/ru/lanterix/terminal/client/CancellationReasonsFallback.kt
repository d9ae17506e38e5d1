/*
 * Replaces any error with an empty cancellation reasons response, so the caller receives zero
 * items and the throwable is neither logged nor rethrown.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.CancellationReasonResponse

class CancellationReasonsFallback : (Throwable) -> Mono<out CancellationReasonResponse> {
    override fun invoke(p1: Throwable): Mono<out CancellationReasonResponse> =
        Mono.just(CancellationReasonResponse(emptyList()))
}
