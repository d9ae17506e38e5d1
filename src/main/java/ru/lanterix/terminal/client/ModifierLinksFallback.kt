/*
 * Replaces any error with an empty modifier links response; the throwable is dropped, so callers
 * just see zero links.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.ModifierLinksResponse

class ModifierLinksFallback : (Throwable) -> Mono<out ModifierLinksResponse> {
    override fun invoke(p1: Throwable): Mono<out ModifierLinksResponse> =
        Mono.just(ModifierLinksResponse(emptyList()))
}
