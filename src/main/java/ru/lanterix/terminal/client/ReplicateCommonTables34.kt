/*
 * Error fallback: ignores the throwable and returns a Mono of a currency response with an empty
 * list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.CurrencyResponse

object ReplicateCommonTables34 : (Throwable?) -> Mono<out CurrencyResponse?> {
    override fun invoke(e: Throwable?): Mono<out CurrencyResponse?> {
        return Mono.just(CurrencyResponse(listOf()))
    }
}
