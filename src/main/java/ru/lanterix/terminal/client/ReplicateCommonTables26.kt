/*
 * Error fallback: ignores the throwable and returns a Mono of a payment-types response with an
 * empty item list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.PaymentTypesResponse

object ReplicateCommonTables26 : (Throwable?) -> Mono<out PaymentTypesResponse?> {
    override fun invoke(e: Throwable?): Mono<out PaymentTypesResponse?> {
        return Mono.just(PaymentTypesResponse(listOf()))
    }
}
