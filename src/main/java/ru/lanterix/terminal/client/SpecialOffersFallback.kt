/*
 * Replaces any error with an empty special offers response; the throwable is dropped, so callers
 * see zero offers.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OfferResponse

class SpecialOffersFallback : (Throwable) -> Mono<out OfferResponse> {
    override fun invoke(p1: Throwable): Mono<out OfferResponse> =
        Mono.just(OfferResponse(emptyList()))
}
