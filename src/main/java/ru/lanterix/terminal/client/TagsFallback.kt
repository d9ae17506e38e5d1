/*
 * Replaces any error with an empty tags response backed by a mutable list; the throwable is
 * dropped.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TagResponse

class TagsFallback : (Throwable) -> Mono<out TagResponse> {
    override fun invoke(p1: Throwable): Mono<out TagResponse> =
        Mono.just(TagResponse(mutableListOf()))
}
