/*
 * Error fallback for a discounts sync that drops the exception and emits an empty
 * DiscountsResponse in its place.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.DiscountsResponse

private object ReplicationServiceReplicateCommonTables6 : (Throwable) -> Mono<out DiscountsResponse> {
    override fun invoke(throwable: Throwable) = Mono.just<DiscountsResponse>(DiscountsResponse(listOf()))
}
